-- sigesnet repository schema (PostgreSQL): the tables and columns the shipped SQL uses, plainest form.
-- Run by the program's first repository connection; it creates only what is missing.
CREATE SCHEMA IF NOT EXISTS sigesnet;
-- A dynamic group: its profile (the parent group whose people it picks from: 3 students, 4 alumni,
-- 8 students in teaching, 5 candidates, 6 staff, 7 teachers) and the dates it applies between.
CREATE TABLE IF NOT EXISTS sigesnet.dynamicGroup (
  groupID integer PRIMARY KEY,
  profileID integer,
  startDate timestamp,
  endDate timestamp
);
-- A dynamic group's definition: a person belongs when every item of one of its sets holds. An item
-- names a column of the profile's person row (CSE.T_ALUNOS for students, CSP.T_FUNCIONARIOS for staff
-- and teachers, CSS.T_CANDIDATOS for candidates) that equals value, or lies between value and endValue.
CREATE TABLE IF NOT EXISTS sigesnet.groupDefinition (
  groupID integer,
  setID integer,
  profileID integer,
  itemID varchar(30),
  value varchar(100),
  endValue varchar(100)
);
-- The items a profile's definitions may use, with their description message.
CREATE TABLE IF NOT EXISTS sigesnet.itensGroupDefinition (
  profileID integer,
  itemID varchar(30),
  providerID integer,
  descriptionMessageID bigint,
  PRIMARY KEY (profileID, itemID)
);
-- Self-registration: the profile (group) a visitor may register under; newUsers 'S' when its
-- registration creates a new user.
CREATE TABLE IF NOT EXISTS sigesnet.loginFormula (
  groupID integer PRIMARY KEY,
  groupName varchar(100),
  newUsers char(1)
);
-- News: shown to the users of group authGroupID from startDate to expireDate (both days included);
-- headline 'S' for a headline; newsHasImage when the item has an image.
CREATE TABLE IF NOT EXISTS sigesnet.news (
  newsID integer PRIMARY KEY,
  title varchar(300),
  description varchar(1000),
  body text,
  url varchar(300),
  newsHasImage boolean,
  institutionID integer,
  importanceID integer,
  languageID integer,
  categoryID integer,
  headline char(1),
  authGroupID integer,
  startDate date NOT NULL,
  expireDate date NOT NULL
);
-- A news list's configuration: the news it shows (institution, importance, language, category;
-- headline 'S': headlines only; a NULL value does not filter) and how many (newsLimit).
CREATE TABLE IF NOT EXISTS sigesnet.newsListConfig (
  configID integer PRIMARY KEY,
  institutionID integer,
  importanceID integer,
  languageID integer,
  categoryID integer,
  headline char(1),
  newsLimit integer NOT NULL
);
