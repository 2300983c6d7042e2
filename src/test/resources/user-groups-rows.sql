-- User-group rows (Oracle stand-in): students of courses 7701 and 7702 (770001 has concluded),
-- a teacher 770101 and a staff member 770201, candidates of 7799 (770301 enrolled as a student).
INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NM_ALUNO) VALUES (7701, 770002, 'Aluno Bolseiro'), (7702, 770001, 'Aluno Concluido'), (7702, 770003, 'Aluno Outro');
INSERT INTO CSE.T_CONCLUSOES VALUES (7702, 770001, DATE '2024-07-15');
INSERT INTO CSP.T_FUNCIONARIOS VALUES (770101, 'Docente Informatica', 'D. Informatica'), (770201, 'Funcionario Exemplo', 'F. Exemplo');
INSERT INTO CSD.T_DOCENTES VALUES (770101);
INSERT INTO CSS.T_CANDIDATOS VALUES ('7799', 770301, 'Candidato Colocado', 7701, 770004), ('7799', 770302, 'Candidato Exemplo', 7701, NULL);
