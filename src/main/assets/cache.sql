-- Data of CacheDatabase, run statement by statement in onCreate.
-- Each statement ends with ";" at the end of a line. Lines starting with "--" are comments.

CREATE TABLE quotes (
    _id INTEGER PRIMARY KEY,
    text TEXT NOT NULL,
    author TEXT NOT NULL
);

INSERT INTO quotes (_id, text, author) VALUES
(1, 'Có công mài sắt, có ngày nên kim.', 'Tục ngữ Việt Nam'),
(2, 'Đi một ngày đàng, học một sàng khôn.', 'Tục ngữ Việt Nam'),
(3, 'Học thầy không tày học bạn.', 'Tục ngữ Việt Nam'),
(4, 'Không có việc gì khó, chỉ sợ lòng không bền. Đào núi và lấp biển, quyết chí ắt làm nên.', 'Hồ Chí Minh'),
(5, 'Hiền tài là nguyên khí của quốc gia.', 'Thân Nhân Trung'),
(6, 'Học, học nữa, học mãi.', 'V. I. Lênin'),
(7, 'Giáo dục là vũ khí mạnh nhất mà bạn có thể dùng để thay đổi thế giới.', 'Nelson Mandela'),
(8, 'Thiên tài là một phần trăm cảm hứng và chín mươi chín phần trăm mồ hôi.', 'Thomas Edison');

-- answer_codes: character 1 is the letter option A counts for, character 2 that of option B.
-- Pairs: a/b = E/I, c/d = S/N, e/f = T/F, g/h = J/P. Five questions per pair, in turn.
CREATE TABLE questions (
    _id INTEGER PRIMARY KEY,
    text TEXT NOT NULL,
    option_a TEXT NOT NULL,
    option_b TEXT NOT NULL,
    answer_codes TEXT NOT NULL
);

INSERT INTO questions (_id, text, option_a, option_b, answer_codes) VALUES
(1, 'Sau một tuần học mệt mỏi, bạn muốn nghỉ ngơi bằng cách nào?', 'Đi chơi cùng nhóm bạn', 'Ở nhà đọc sách, nghe nhạc một mình', 'ab'),
(2, 'Khi học một bài mới, bạn chú ý hơn đến điều gì?', 'Ví dụ cụ thể và số liệu', 'Ý nghĩa chung và các mối liên hệ', 'cd'),
(3, 'Khi phải đưa ra một quyết định khó, bạn dựa vào điều gì?', 'Cảm xúc của mọi người liên quan', 'Lý lẽ và sự khách quan', 'fe'),
(4, 'Trước kỳ thi, bạn thường ôn tập thế nào?', 'Lập kế hoạch ôn tập từ sớm', 'Dồn sức ôn vào những ngày cuối', 'gh'),
(5, 'Trong một buổi tiệc đông người, bạn thường làm gì?', 'Ngồi nói chuyện với vài người quen', 'Làm quen với nhiều người mới', 'ba'),
(6, 'Bạn tin vào điều gì hơn?', 'Linh cảm của mình', 'Kinh nghiệm đã có', 'dc'),
(7, 'Khi bạn bè làm sai, bạn thường làm gì?', 'Góp ý thẳng thắn', 'Nhẹ nhàng động viên', 'ef'),
(8, 'Với một chuyến đi chơi, bạn thích kiểu nào?', 'Đến đâu tính đến đó', 'Lên lịch trình trước', 'hg'),
(9, 'Khi có một ý tưởng mới, bạn thường làm gì?', 'Nói ngay với mọi người để bàn bạc', 'Suy nghĩ kỹ một mình trước', 'ab'),
(10, 'Khi dùng một thiết bị mới, bạn làm thế nào?', 'Đọc hướng dẫn và làm theo từng bước', 'Đọc lướt rồi tự mày mò', 'cd'),
(11, 'Bạn coi trọng điều gì hơn?', 'Sự hòa thuận', 'Sự công bằng', 'fe'),
(12, 'Góc học tập của bạn thường trông thế nào?', 'Gọn gàng, ngăn nắp', 'Hơi bừa nhưng vẫn tìm được đồ', 'gh'),
(13, 'Bạn thấy mình là người thế nào?', 'Kín đáo, ít nói', 'Cởi mở, dễ bắt chuyện', 'ba'),
(14, 'Bạn thích những môn học như thế nào?', 'Giàu tưởng tượng, nhiều lý thuyết', 'Thực tế, dễ áp dụng', 'dc'),
(15, 'Trong một cuộc tranh luận, bạn quan tâm hơn đến điều gì?', 'Ai đúng ai sai', 'Không ai bị tổn thương', 'ef'),
(16, 'Khi kế hoạch bị thay đổi đột ngột, bạn cảm thấy thế nào?', 'Thú vị, dễ thích nghi', 'Khó chịu, bối rối', 'hg'),
(17, 'Khi làm bài tập lớn, bạn thích cách nào?', 'Làm việc theo nhóm', 'Tự làm một mình', 'ab'),
(18, 'Khi kể lại một chuyến đi, bạn thường kể gì?', 'Đúng những gì đã diễn ra', 'Cảm nhận và điều mình rút ra', 'cd'),
(19, 'Người khác thường nhận xét bạn là người thế nào?', 'Ấm áp, giàu tình cảm', 'Điềm tĩnh, lý trí', 'fe'),
(20, 'Bạn thường làm bài tập về nhà khi nào?', 'Ngay khi được giao', 'Khi nào có hứng thì làm', 'gh');

-- more_jobs starts with a space: the result screen joins jobs and more_jobs with a bare ",".
CREATE TABLE personalities (
    code TEXT PRIMARY KEY,
    description TEXT NOT NULL,
    jobs TEXT NOT NULL,
    more_jobs TEXT NOT NULL
);

INSERT INTO personalities (code, description, jobs, more_jobs) VALUES
('ISTJ', 'Người trách nhiệm: nghiêm túc, đáng tin cậy, làm việc cẩn thận và đúng quy trình.', 'Kế toán, kiểm toán, thủ thư', ' kỹ sư, công chức hành chính'),
('ISFJ', 'Người bảo vệ: tận tụy, chu đáo, luôn quan tâm và giúp đỡ người khác.', 'Y tá, giáo viên mầm non, điều dưỡng', ' nhân viên công tác xã hội, thư ký'),
('INFJ', 'Người cố vấn: sâu sắc, giàu lý tưởng, muốn giúp người khác phát triển.', 'Nhà tâm lý học, tư vấn viên, nhà văn', ' giáo viên, nhân viên tổ chức phi lợi nhuận'),
('INTJ', 'Nhà chiến lược: độc lập, có tầm nhìn xa, thích lập kế hoạch dài hạn.', 'Nhà khoa học, kỹ sư, lập trình viên', ' chuyên viên hoạch định chiến lược, giảng viên đại học'),
('ISTP', 'Nhà kỹ thuật: bình tĩnh, khéo tay, thích tìm hiểu máy móc vận hành ra sao.', 'Kỹ thuật viên, thợ cơ khí, phi công', ' kỹ sư điện, cảnh sát'),
('ISFP', 'Người nghệ sĩ: nhẹ nhàng, tinh tế, yêu cái đẹp và sống theo cảm xúc.', 'Họa sĩ, nhà thiết kế, nhiếp ảnh gia', ' đầu bếp, bác sĩ thú y'),
('INFP', 'Người lý tưởng: giàu trí tưởng tượng, sống theo giá trị riêng, dễ đồng cảm.', 'Nhà văn, nhà thơ, biên tập viên', ' nhà tâm lý học, nhân viên công tác xã hội'),
('INTP', 'Nhà tư duy: ham hiểu biết, thích phân tích, suy nghĩ logic và độc lập.', 'Nhà nghiên cứu, lập trình viên, nhà toán học', ' kiến trúc sư, nhà triết học'),
('ESTP', 'Người hành động: năng động, nhanh nhạy, thích giải quyết việc ngay tại chỗ.', 'Kinh doanh, tiếp thị, vận động viên', ' môi giới bất động sản, cảnh sát'),
('ESFP', 'Người trình diễn: vui vẻ, hòa đồng, thích mang niềm vui cho đám đông.', 'Diễn viên, ca sĩ, hướng dẫn viên du lịch', ' tổ chức sự kiện, nhân viên bán hàng'),
('ENFP', 'Người truyền cảm hứng: nhiệt tình, sáng tạo, luôn có nhiều ý tưởng mới.', 'Nhà báo, chuyên viên quảng cáo, người dẫn chương trình', ' tư vấn viên, giáo viên'),
('ENTP', 'Nhà phát minh: nhanh trí, thích tranh luận và thử những cách làm mới.', 'Doanh nhân, luật sư, nhà sáng chế', ' nhà báo, chuyên viên marketing'),
('ESTJ', 'Người quản lý: thực tế, quyết đoán, thích trật tự và làm việc có tổ chức.', 'Quản lý, sĩ quan quân đội, nhân viên ngân hàng', ' thẩm phán, quản trị kinh doanh'),
('ESFJ', 'Người chăm sóc: thân thiện, chu đáo, thích chăm lo cho mọi người xung quanh.', 'Giáo viên, y tá, chuyên viên nhân sự', ' chăm sóc khách hàng, công tác xã hội'),
('ENFJ', 'Người dẫn dắt: giàu cảm xúc, biết truyền động lực và gắn kết mọi người.', 'Giáo viên, nhà tư vấn, quản lý nhân sự', ' nhà ngoại giao, diễn giả'),
('ENTJ', 'Nhà điều hành: tự tin, có tầm nhìn, quyết đoán khi dẫn dắt tập thể.', 'Giám đốc, luật sư, quản lý dự án', ' nhà đầu tư, tư vấn quản lý');
