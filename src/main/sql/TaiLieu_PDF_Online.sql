-- Documents database read by DocumentDatabaseHelper (the build makes assets/TaiLieu_PDF_Online.db from it with sqlite3).
-- One table per subject, read with SELECT * and columns by position: 1 title, 2 author ("" shows "Sưu tầm"),
-- 5 page count (text), 6 PDF link (direct form, handed on unchanged); 0 is an id, 3 and 4 are not read.
-- The first tailieu_Toan link is served by the test file host (stubs/files/dl.dropboxusercontent.com/s/...).
BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE tailieu_Toan (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_Toan VALUES (1, 'Tuyển tập 20 đề thi thử môn Toán', 'Nguyễn Văn Hùng', 'Toán', '2019', '24', 'https://dl.dropboxusercontent.com/s/t8m2q5xk1ur7c0a/Tuyen-tap-20-de-thi-thu-mon-Toan.pdf');
INSERT INTO tailieu_Toan VALUES (2, 'Chuyên đề hàm số và đồ thị', 'Trần Minh Đức', 'Toán', '2019', '36', 'https://dl.dropboxusercontent.com/s/h4w9rbn2e6yjz1k/Chuyen-de-ham-so-va-do-thi.pdf');

CREATE TABLE tailieu_VatLy (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_VatLy VALUES (1, 'Tổng hợp công thức Vật lý 12', '', 'Vật lý', '2019', '18', 'https://dl.dropboxusercontent.com/s/p3v7cqz0m5ka2xe/Tong-hop-cong-thuc-Vat-ly-12.pdf');
INSERT INTO tailieu_VatLy VALUES (2, 'Bài tập dao động cơ có lời giải', 'Lê Thanh Sơn', 'Vật lý', '2019', '42', 'https://dl.dropboxusercontent.com/s/b6n1xdk8u2rq4fz/Bai-tap-dao-dong-co-co-loi-giai.pdf');

CREATE TABLE tailieu_HoaHoc (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_HoaHoc VALUES (1, 'Phương pháp giải nhanh bài tập Hóa học', 'Phạm Thị Lan', 'Hóa học', '2019', '30', 'https://dl.dropboxusercontent.com/s/k2r8ytm4w0qe7jd/Phuong-phap-giai-nhanh-bai-tap-Hoa-hoc.pdf');
INSERT INTO tailieu_HoaHoc VALUES (2, 'Lý thuyết Hóa hữu cơ 12', 'Võ Quốc Bảo', 'Hóa học', '2019', '22', 'https://dl.dropboxusercontent.com/s/z5c0fjh7n3xv9ms/Ly-thuyet-Hoa-huu-co-12.pdf');

CREATE TABLE tailieu_SinhHoc (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_SinhHoc VALUES (1, 'Chuyên đề di truyền học quần thể', 'Hoàng Thu Hà', 'Sinh học', '2019', '20', 'https://dl.dropboxusercontent.com/s/r9d4mwa1q6tg0xb/Chuyen-de-di-truyen-hoc-quan-the.pdf');
INSERT INTO tailieu_SinhHoc VALUES (2, 'Câu hỏi trắc nghiệm Sinh học 12', 'Đặng Văn Phúc', 'Sinh học', '2019', '28', 'https://dl.dropboxusercontent.com/s/e1y7kps5j8bn2vt/Cau-hoi-trac-nghiem-Sinh-hoc-12.pdf');

CREATE TABLE tailieu_LichSu (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_LichSu VALUES (1, 'Đề cương ôn tập Lịch sử 12', 'Bùi Thị Mai', 'Lịch sử', '2019', '16', 'https://dl.dropboxusercontent.com/s/m7q2ghx9c4ud5wr/De-cuong-on-tap-Lich-su-12.pdf');
INSERT INTO tailieu_LichSu VALUES (2, 'Các mốc sự kiện Lịch sử Việt Nam', 'Ngô Đức Thắng', 'Lịch sử', '2019', '12', 'https://dl.dropboxusercontent.com/s/w0f5bjt3r8ko6pa/Cac-moc-su-kien-Lich-su-Viet-Nam.pdf');

CREATE TABLE tailieu_DiaLy (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_DiaLy VALUES (1, 'Kỹ năng sử dụng Atlat Địa lý', 'Đỗ Văn Nam', 'Địa lý', '2019', '14', 'https://dl.dropboxusercontent.com/s/c3j6nvu0z7ei1hq/Ky-nang-su-dung-Atlat-Dia-ly.pdf');
INSERT INTO tailieu_DiaLy VALUES (2, 'Bài tập vẽ và nhận xét biểu đồ', 'Lý Thị Hồng', 'Địa lý', '2019', '26', 'https://dl.dropboxusercontent.com/s/u8g1ksd4p2wy5lm/Bai-tap-ve-va-nhan-xet-bieu-do.pdf');

CREATE TABLE tailieu_GDCD (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_GDCD VALUES (1, 'Tóm tắt lý thuyết GDCD 12', 'Trịnh Văn Long', 'GDCD', '2019', '10', 'https://dl.dropboxusercontent.com/s/a5x9ptq3h1mc8re/Tom-tat-ly-thuyet-GDCD-12.pdf');
INSERT INTO tailieu_GDCD VALUES (2, 'Trắc nghiệm pháp luật và đời sống', 'Huỳnh Thị Ngọc', 'GDCD', '2019', '20', 'https://dl.dropboxusercontent.com/s/n2b6wez8k0fs4yc/Trac-nghiem-phap-luat-va-doi-song.pdf');

CREATE TABLE tailieu_NguVan (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_NguVan VALUES (1, 'Dàn ý các bài văn nghị luận', 'Phan Thị Hương', 'Ngữ văn', '2019', '32', 'https://dl.dropboxusercontent.com/s/j4s0rhy6t9va3kn/Dan-y-cac-bai-van-nghi-luan.pdf');
INSERT INTO tailieu_NguVan VALUES (2, 'Phân tích tác phẩm Ngữ văn 12', 'Vũ Minh Tuấn', 'Ngữ văn', '2019', '40', 'https://dl.dropboxusercontent.com/s/q6h3zma2x5cr8ju/Phan-tich-tac-pham-Ngu-van-12.pdf');

CREATE TABLE tailieu_TiengAnh (_id INTEGER PRIMARY KEY, tieude TEXT, tacgia TEXT, mon TEXT, nam TEXT, sotrang TEXT, link TEXT);
INSERT INTO tailieu_TiengAnh VALUES (1, 'Ngữ pháp tiếng Anh trọng tâm', 'Cao Thị Thảo', 'Tiếng Anh', '2019', '34', 'https://dl.dropboxusercontent.com/s/y2k7dnf5m9tb0xo/Ngu-phap-tieng-Anh-trong-tam.pdf');
INSERT INTO tailieu_TiengAnh VALUES (2, '1000 từ vựng thường gặp trong đề thi', 'Mai Anh Khoa', 'Tiếng Anh', '2019', '25', 'https://dl.dropboxusercontent.com/s/f0w4qcv1j6zp3ei/1000-tu-vung-thuong-gap-trong-de-thi.pdf');

COMMIT;
PRAGMA user_version = 5;
