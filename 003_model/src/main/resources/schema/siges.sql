-- SIGES schema (stand-in database): the tables and columns the shipped SQL uses, plainest form.
CREATE TABLE SIGES.T_TBINSTITUIC (
  CD_INSTITUIC NUMBER(6) PRIMARY KEY,
  DS_INSTITUIC VARCHAR2(200),
  DS_INST_ABR VARCHAR2(50),
  CD_PUBLICO CHAR(1) DEFAULT 'S'
);
