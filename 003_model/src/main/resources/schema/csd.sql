-- CSD schema (stand-in database): the tables and columns the shipped SQL uses, plainest form.
-- A teacher: a staff member (CSP.T_FUNCIONARIOS.CD_FUNCIONARIO) who teaches.
CREATE TABLE CSD.T_DOCENTES (
  CD_DOCENTE NUMBER(10) PRIMARY KEY
);
