package model.csh.dao;

/** The filter of the lesson-summary lists; named by CSHFactory's signatures, no member is used by this program. */
public class SumariosDataFilter {
}
