-- User-group rows (sigesnet repository): dynamic groups 96 (candidates of 7799), 97 (students of
-- course 7701, dates include today), 98 (the same, dates long past), 99 (staff 770100-770199 as
-- teachers); self-registration formulas of groups 3, 5, 6 and 7.
DELETE FROM sigesnet.dynamicGroup WHERE groupID BETWEEN 96 AND 100;
DELETE FROM sigesnet.groupDefinition WHERE groupID BETWEEN 96 AND 100;
DELETE FROM sigesnet.loginFormula WHERE groupID IN (3, 5, 6, 7);
INSERT INTO sigesnet.dynamicGroup VALUES (96, 5, NULL, NULL), (97, 3, now() - interval '10 days', now() + interval '10 days'),
  (98, 3, now() - interval '400 days', now() - interval '300 days'), (99, 7, NULL, NULL);
INSERT INTO sigesnet.groupDefinition VALUES (96, 1, 5, 'CD_LECTIVO', '7799', NULL), (97, 1, 3, 'CD_CURSO', '7701', NULL),
  (98, 1, 3, 'CD_CURSO', '7701', NULL), (99, 1, 7, 'CD_FUNCIONARIO', '770100', '770199');
INSERT INTO sigesnet.loginFormula VALUES (3, 'Alunos', 'S'), (5, 'Candidatos', 'S'), (6, 'Funcionarios', 'N'), (7, 'Docentes', 'N');
