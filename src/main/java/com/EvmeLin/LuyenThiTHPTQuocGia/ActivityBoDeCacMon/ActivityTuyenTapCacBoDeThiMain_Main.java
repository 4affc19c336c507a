/*
 * Shows a menu of nine subject cards over an auto-flipping slideshow of nine images, with a banner
 * ad shown only when ActivityScreenSpalsh.adList has entries. onCreate builds the banner first,
 * then the toolbar, the flipper and a repeating CountDownTimer that reshuffles the flipper's enter
 * and exit animations, and last the card listeners. Every card click, and the back press, goes
 * through AdManager.showAd first, and the navigation or finish runs only in the onAdClosed
 * callback. onDestroy cancels the timer, which would otherwise restart itself for as long as the
 * process lives.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

/**
 * Holds no state beyond the image ids and the timer; every view is looked up in onCreate and
 * captured by the listeners as a final local.
 */
public class ActivityTuyenTapCacBoDeThiMain_Main extends AppCompatActivity {
    /**
     * Back closes the screen only from inside onAdClosed, and super is never called. If
     * AdManager never invokes the callback, the back press has no effect.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    /**
     * Nine slideshow images. The array length also bounds the random starting index below, so
     * adding or removing an id changes that range with no other edit.
     */
    int[] drawableIds = {R.drawable.v1,R.drawable.v2,
            R.drawable.v3,R.drawable.v4,
            R.drawable.v5,R.drawable.v6,
            R.drawable.v7,R.drawable.v8,R.drawable.v9};
    /**
     * Assigned in onCreate and cancelled in onDestroy, so onDestroy relies on onCreate having
     * reached the timer setup.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuyen_tap_cac_bo_de_thi);
        // When the ad list is empty the whole banner block is skipped and the container is left as
        // the layout declares it.
        if (ActivityScreenSpalsh.adList.size() !=0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Entry 0 is passed to MobileAds.initialize and entry 1 becomes the banner unit id, so
            // this block reads two entries from the shared list.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container is set visible only from the listener's onAdLoaded callback.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Bộ Đề Thi THPT Các Năm");
        setSupportActionBar(toolbar);
        // requireNonNull throws at startup if setSupportActionBar did not install an action bar.
        // Home-as-up makes the toolbar arrow deliver android.R.id.home to onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final ViewFlipper flipper = findViewById(R.id.flipper);

        //Khởi tạo các hiệu ứng
        Animation right_in, right_out,left_in, left_out,fade_in,fade_out,fadein_left,fadeout_left,fadeout;right_in= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        right_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        left_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        left_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);

        fade_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        fade_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        fadein_left=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        fadeout_left=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        fadeout=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        //Khởi tạo sử dụng công cụ random
        final ArrayList<Animation>inAnimationArrayList=new ArrayList<>();
        final ArrayList<Animation>outAnimationArrayList=new ArrayList<>();
        outAnimationArrayList.add(fade_out);
        outAnimationArrayList.add(fadeout_left);
        outAnimationArrayList.add(fadeout);
        outAnimationArrayList.add(right_out);
        outAnimationArrayList.add(left_out);

        inAnimationArrayList.add(fade_in);
        inAnimationArrayList.add(fadein_left);
        inAnimationArrayList.add(right_in);
        inAnimationArrayList.add(left_in);
        // One CENTER_CROP ImageView per id is added in array order, so child i of the flipper
        // shows drawableIds[i].
        for (int drawableId : drawableIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableId);
            flipper.addView(imageView);
        }

        Random random=new Random();
        // nextInt(9) returns 0 to 8, so the show can start on any of the nine images, not always
        // the first.
        flipper.setDisplayedChild(random.nextInt(drawableIds.length));
        // Flips every 5000 ms. With autoStart set, the flipper begins flipping on its own once it
        // is attached to the window, with no startFlipping call.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // Until the timer first ticks, the pair in use is fade_in and fade_out, because they were
        // added first to their lists.
        flipper.setInAnimation(inAnimationArrayList.get(0));
        flipper.setOutAnimation(outAnimationArrayList.get(0));
        // Counts 90000 ms down in 10000 ms steps. Each tick shuffles both pools and installs the
        // new heads, so the animation pair changes about every 10 s, which is roughly every second
        // flip at the 5 s interval.
        countDownTimer=new CountDownTimer(90000,10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Collections.shuffle(inAnimationArrayList);
                Collections.shuffle(outAnimationArrayList);
                flipper.setInAnimation(inAnimationArrayList.get(0));
                flipper.setOutAnimation(outAnimationArrayList.get(0));
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish turns the 90 s countdown into an endless loop, which is
                // why onDestroy has to cancel it.
                start();
            }
        };
        countDownTimer.start();

        // The nine cards map one to one to subject screens. Each card follows the same pattern:
        // show an ad through AdManager, then start the target activity only from onAdClosed. If
        // that callback never fires, the click leads nowhere.
        final CardView btn_choice1,btn_choice2,btn_choice3,btn_choice4,btn_choice5,btn_choice6,btn_choice7,btn_choice8,btn_choice9;
        btn_choice1=findViewById(R.id.btn_choice1);
        btn_choice2=findViewById(R.id.btn_choice2);
        btn_choice3=findViewById(R.id.btn_choice3);
        btn_choice4=findViewById(R.id.btn_choice4);
        btn_choice5=findViewById(R.id.btn_choice5);
        btn_choice6=findViewById(R.id.btn_choice6);
        btn_choice7=findViewById(R.id.btn_choice7);
        btn_choice8=findViewById(R.id.btn_choice8);
        btn_choice9=findViewById(R.id.btn_choice9);

        btn_choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The intent carries no extras, so the subject screen is chosen by its
                        // class alone. The same holds for the eight cards below.
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeToan.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeLy.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeHoa.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeVan.class);
                        startActivity(intent);
                    }
                });

            }
        });
        btn_choice5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeSu.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeDiaLy.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeSinh.class);
                        startActivity(intent);
                    }
                });

            }
        });
        btn_choice8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeTiengAnh.class);
                        startActivity(intent);
                    }
                });
            }
        });
        btn_choice9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityBoDeGDCD.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow finishes the screen at once, skipping the AdManager step that the
        // back press goes through. Any other item falls through to super.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
