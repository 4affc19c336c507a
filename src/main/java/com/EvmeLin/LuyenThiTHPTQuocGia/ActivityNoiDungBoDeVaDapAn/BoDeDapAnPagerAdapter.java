package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Two tabs: position 0 "Đề Thi" shows BoDePdfFragment, and position 1 "Đáp Án" shows PdfFragment
 * for answerTitle and answerLink.
 */
public class BoDeDapAnPagerAdapter extends FragmentPagerAdapter {
    // Khai báo mảng tiêu đề cho từng tab
    private String tabTitles[] = new String[] { "Đề Thi", "Đáp Án" };
    // Khai báo mảng dạng Arraylist chứa những fragment sẽ hiển thị trong 1 tab
    private ArrayList<Fragment> fragments;

    //Hàm khởi tạo adapter chứa các fragment
    public BoDeDapAnPagerAdapter(FragmentManager fm,String title, String answerTitle, String content, String answerLink) {
        super(fm);
        // Khởi tạo adapter thực thể Arraylist
        this.fragments = new ArrayList<Fragment>();
        // Lưu ý rằng thứ tự add fragment này cũng tuân theo thứ tự của tab
        this.fragments.add(BoDePdfFragment.newInstance(title,content));
        this.fragments.add(PdfFragment.newInstance(answerTitle,answerLink));
    }
    // trả về tổng số fragment trong pager ở đây là 2 vì có 2 tab
    @Override
    public int getCount() {
        // The count comes from tabTitles, not from fragments. Both must keep the same length or
        // getItem goes out of range.
        return tabTitles.length;
    }
    //Trả về tab tên của fragment trong page position
    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }
    // Trả về instance của fragment trong tab theo vị trí
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
