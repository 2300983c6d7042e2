-- CSP schema (stand-in database): the tables and columns the shipped SQL and its functions use, plainest form.
CREATE TABLE CSP.T_FUNCIONARIOS (
  CD_FUNCIONARIO NUMBER(10) PRIMARY KEY,
  NM_FUNCIONARIO VARCHAR2(200),
  NM_ABREVIADO VARCHAR2(60)
);
