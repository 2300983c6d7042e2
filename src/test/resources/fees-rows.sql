-- Fee rows: student 9401 of course 9401 (price table 94) with account 9401; years 2022/23 and 2023/24.
-- 2022/23: a fee of three instalments (the 2nd unpaid and overdue, with a fine). 2023/24: a part-time fee (1st paid, two due
-- in 2030) and a school insurance, plus a certificate (emolument). Multibanco references of entity 11854 end in 2023
-- (overdue instalment), 2030 (two instalments on one reference; the insurance; a cancelled one) and 2031 (certificate).
INSERT INTO CSE.T_TBPERIODOLECTIVO VALUES ('202223', DATE '2022-09-01', 'S'), ('202324', DATE '2023-09-01', 'S');
INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_INSTITUIC, CD_PUBLICO, CD_TAB_PRE) VALUES (9401, 'Gestao', 1, 'S', 94);
INSERT INTO CSE.T_TBDISCIP VALUES (9401, 'Contabilidade', 'CONT', '00FF00', 'S');
INSERT INTO CXA.T_MOEDAS VALUES (94, 'EUR', 1, 'S');
INSERT INTO CXA.T_CONTASCC VALUES (9401, 9401, 9401);
INSERT INTO CXA.T_PRODUTOS VALUES (9401, 'Propina de licenciatura'), (9402, 'Seguro escolar');
INSERT INTO CXA.T_MODALIDADES VALUES ('202223', 94, 9401, 1, 1, 'Tres prestacoes'), ('202324', 94, 9401, 1, 1, 'Tres prestacoes'),
  ('202324', 94, 9402, 2, 1, 'Pagamento unico');
INSERT INTO CXA.T_IFINANCEIRAS VALUES (94, '11854');
INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, CD_PRODUTO, CD_LECT_ALU, CD_PRECO, CD_MODALIDADE, NR_ITEM, NR_PRESTACAO,
  DS_ITEM, DT_VENCIMENTO, VL_MONTANTE, VL_TOTAL, CD_MOEDA, ID_IFINANCEIRA) VALUES
  (9401, 1, 'P', 9401, '202223', 94, 1, 1, 1, 'Propina 2022/23 - 1a prestacao', DATE '2022-10-31', 232.33, 232.33, 94, 94),
  (9401, 2, 'P', 9401, '202223', 94, 1, 1, 2, 'Propina 2022/23 - 2a prestacao', DATE '2023-01-31', 232.33, 232.33, 94, 94),
  (9401, 3, 'P', 9401, '202223', 94, 1, 1, 3, 'Propina 2022/23 - 3a prestacao', DATE '2023-04-30', 232.34, 232.34, 94, 94),
  (9401, 4, 'M', 9401, '202223', 94, 1, 1, 2, 'Multa - Propina 2022/23 - 2a prestacao', DATE '2023-02-28', 10, 10, 94, 94),
  (9401, 5, 'P', 9401, '202324', 94, 1, 1, 1, 'Propina 2023/24 - 1a prestacao', DATE '2023-10-31', 69.70, 69.70, 94, 94),
  (9401, 6, 'P', 9401, '202324', 94, 1, 1, 2, 'Propina 2023/24 - 2a prestacao', DATE '2030-01-31', 69.70, 69.70, 94, 94),
  (9401, 7, 'P', 9401, '202324', 94, 1, 1, 3, 'Propina 2023/24 - 3a prestacao', DATE '2030-04-30', 69.70, 69.70, 94, 94),
  (9401, 8, 'P', 9402, '202324', 94, 2, 1, 1, 'Seguro escolar 2023/24', DATE '2030-06-30', 15.10, 15.10, 94, 94),
  (9401, 9, 'E', NULL, '202324', NULL, NULL, NULL, NULL, 'Certidao de matricula', DATE '2031-01-15', 12, 12, 94, 94);
INSERT INTO CXA.T_RECEB_ITEMS VALUES (9401, 1, 1, 232.33, DATE '2022-10-20'), (9401, 2, 3, 232.34, DATE '2023-04-28'),
  (9401, 3, 5, 69.70, DATE '2023-10-30');
INSERT INTO CXA.T_REFERENCIAS VALUES (94, 940000002, 9401, '940 000 002', 'A', DATE '2023-01-01', DATE '2023-01-31'),
  (94, 940000005, 9401, '940 000 005', 'A', DATE '2023-10-01', DATE '2023-10-31'),
  (94, 940000006, 9401, '940 000 006', 'A', DATE '2030-01-01', DATE '2030-04-30'),
  (94, 940000008, 9401, '940 000 008', 'A', DATE '2030-06-01', DATE '2030-06-30'),
  (94, 940000009, 9401, '940 000 009', 'A', DATE '2031-01-01', DATE '2031-01-15'),
  (94, 940000010, 9401, '940 000 010', 'C', DATE '2030-05-01', DATE '2030-05-31');
INSERT INTO CXA.T_REFERENCIA_ITEMSCC VALUES (94, 940000002, 9401, 2), (94, 940000005, 9401, 5), (94, 940000006, 9401, 6),
  (94, 940000006, 9401, 7), (94, 940000008, 9401, 8), (94, 940000009, 9401, 9), (94, 940000010, 9401, 8);
