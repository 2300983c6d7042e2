-- CSD schema (stand-in database): the tables and columns the shipped SQL uses, plainest form.
-- A teacher: a staff member (CSP.T_FUNCIONARIOS.CD_FUNCIONARIO) who teaches.
CREATE TABLE CSD.T_DOCENTES (
  CD_DOCENTE NUMBER(10) PRIMARY KEY
);
-- all finders
-- The years a teacher taught in, and (grade entry, LND) the grade sheets a teacher signs.
CREATE TABLE CSD.T_HISTORICO_DOCENTE (
  CD_LECTIVO VARCHAR2(10),
  CD_DOCENTE NUMBER(10)
);
CREATE SCHEMA IF NOT EXISTS LND;
CREATE TABLE LND.T_PAUTAS (
  CD_LECTIVO VARCHAR2(10),
  CD_DOCENTE NUMBER(10)
);
