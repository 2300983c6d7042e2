-- CSS schema (stand-in database): the tables and columns the shipped SQL uses, plainest form.
-- A candidate of a year to a course; CD_ALUNO is the student code once enrolled (NULL: not enrolled).
CREATE TABLE CSS.T_CANDIDATOS (
  CD_LECTIVO VARCHAR2(10),
  CD_CANDIDATO NUMBER(12),
  NM_CANDIDATO VARCHAR2(200),
  CD_CURSO NUMBER(10),
  CD_ALUNO NUMBER(12),
  PRIMARY KEY (CD_LECTIVO, CD_CANDIDATO)
);
