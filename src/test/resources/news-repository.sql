-- News rows (sigesnet repository): list configuration 881 (category 88, 2 news); news of category 88
-- for groups 3 and 97 (8801 with an image and a 250-letter title, 8802 expiring today, 8803 past the
-- limit), one expired (8804), one for group 7 (8805), one of category 89 (8806), one for group 16
-- (8807), one not started (8808).
DELETE FROM sigesnet.news WHERE newsID BETWEEN 8801 AND 8899;
DELETE FROM sigesnet.newsListConfig WHERE configID = 881;
INSERT INTO sigesnet.newsListConfig VALUES (881, NULL, NULL, NULL, 88, NULL, 2);
INSERT INTO sigesnet.news (newsID, title, description, body, url, newsHasImage, categoryID, authGroupID, startDate, expireDate) VALUES
  (8801, repeat('T', 250), 'd1', 'b1', 'http://n/1', true, 88, 3, current_date - 1, current_date + 10),
  (8802, 'Two', 'd2', 'b2', 'http://n/2', false, 88, 97, current_date - 2, current_date),
  (8803, 'Three', 'd3', 'b3', 'http://n/3', false, 88, 3, current_date - 3, current_date + 10),
  (8804, 'Expired', 'd4', 'b4', 'http://n/4', false, 88, 3, current_date - 1, current_date - 1),
  (8805, 'Teachers', 'd5', 'b5', 'http://n/5', false, 88, 7, current_date, current_date + 10),
  (8806, 'Other category', 'd6', 'b6', 'http://n/6', false, 89, 3, current_date, current_date + 10),
  (8807, 'Public', 'd7', 'b7', 'http://n/7', true, 88, 16, current_date, current_date + 10),
  (8808, 'Not yet', 'd8', 'b8', 'http://n/8', false, 88, 3, current_date + 1, current_date + 10);
