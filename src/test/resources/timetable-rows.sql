-- Timetable rows: institution 1, years 2024/25 and 2025/26, a course, a student, a teacher and a
-- class group; reference lessons of the first semester and weekly lessons in two weeks of October 2025.
INSERT INTO SIGES.T_TBINSTITUIC VALUES (1, 'Escola Superior', 'ES', 'S');
INSERT INTO CSE.T_TBPERIODOLECTIVO VALUES ('202425', DATE '2024-09-01', 'S'), ('202526', DATE '2025-09-01', 'S');
INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_INSTITUIC, CD_PUBLICO) VALUES (9001, 'Engenharia Informatica', 1, 'S');
INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NM_ALUNO) VALUES (9001, 20001, 'Ana Aluna');
INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_A_S_CUR, CD_PLANO, CD_RAMO) VALUES ('202526', 9001, 20001, 1, 1, 0);
INSERT INTO CSE.T_TBDISCIP VALUES (501, 'Matematica', 'MAT', '0000FF', 'S'), (502, 'Programacao', 'PROG', 'FF0000', 'S');
INSERT INTO CSP.T_FUNCIONARIOS VALUES (1001, 'Docente de Exemplo', 'D. Exemplo');
INSERT INTO CSH.T_TBSALA VALUES (7, 'Sala 1.07');
INSERT INTO CSH.T_TBTIPOS_OCUPACAO VALUES ('T', 'Teorica', 'S'), ('P', 'Pratica', 'N');
INSERT INTO CSH.T_CONFIG_INSTITUICAO VALUES (1, '202425', NULL), (1, '202526', NULL);
INSERT INTO CSH.T_CONFIGURACAO_HORARIO VALUES
  (1, 1, '202526', 2, 'Segunda-feira', '09:00', '10:00'), (2, 1, '202526', 2, 'Segunda-feira', '10:00', '11:00'),
  (3, 1, '202526', 3, 'Terca-feira', '09:00', '10:00'), (4, 1, '202526', 3, 'Terca-feira', '10:00', '11:00'),
  (9, 1, '202425', 2, 'Segunda-feira', '09:00', '10:00');
INSERT INTO CSH.T_TBPERIODO_HORARIO VALUES (1, '1 Semestre', DATE '2025-09-15', DATE '2026-01-31');
INSERT INTO CSH.T_PERIODO_HORARIO VALUES (1, 1, '202526');
INSERT INTO CSH.T_HORARIO_REFERENCIA VALUES (1, 1, 120, 2, 'T', 1), (3, 2, 60, 1, 'P', 1), (9, 3, 60, 1, 'T', 1);
INSERT INTO CSH.T_DETALHE_HORARIO_REF VALUES
  (1, 1, 1, '202526', '1S', 501, 'T1', 1001, 7), (3, 2, 1, '202526', '1S', 502, 'P1', 1001, 7), (9, 3, 1, '202425', '1S', 501, 'T1', 1001, 7);
INSERT INTO CSE.T_INSCRI VALUES ('202526', '1S', 9001, 20001, 501, 'T1', NULL, NULL, NULL, 1), ('202526', '1S', 9001, 20001, 502, NULL, 'P1', NULL, NULL, 1);
INSERT INTO CSE.T_TURMAS_TURDIS VALUES ('202526', 9001, 'EI1', 501, 'T1', '1S'), ('202526', 9001, 'EI1', 502, 'P1', '1S');
INSERT INTO CSH.T_DETALHE_AULA VALUES
  (1, 101, 1, '202526', '1S', 501, 'T1', 1001, 7, DATE '2025-10-06', 2, 'T', NULL),
  (3, 102, 1, '202526', '1S', 502, 'P1', 1001, 7, DATE '2025-10-07', 1, 'P', NULL),
  (1, 103, 1, '202526', '1S', 501, 'T1', 1001, 7, DATE '2025-10-13', 2, 'T', NULL),
  (3, 104, 1, '202526', '1S', 502, 'P1', 1001, 7, DATE '2025-10-14', 1, 'P', 55);
-- Today falls in a teaching period of 2026/27, a year with no timetable; a second class group.
INSERT INTO SIGES.T_PERIODOS_LECCIONACAO VALUES ('202627', 1, TRUNC(SYSDATE) - 30, TRUNC(SYSDATE) + 30);
INSERT INTO CSE.T_TURMAS_TURDIS VALUES ('202526', 9001, 'EI2', 502, 'P1', '1S');
-- In the second week the teacher also has turma T2 of Matematica at the same time, in another room.
INSERT INTO CSH.T_TBSALA VALUES (8, 'Sala 2.01');
INSERT INTO CSH.T_DETALHE_AULA VALUES (1, 105, 2, '202526', '1S', 501, 'T2', 1001, 8, DATE '2025-10-13', 2, 'T', NULL);
