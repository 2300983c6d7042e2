package model.cse.dao;

/** A filter of disciplines, taken by DisciplinaHome's filter finders (which this program does not run). */
public class DisciplinaDataFilter {
}
