package model.csh.dao;

/** A weekday; named by CSHFactory's signatures, no member is used by this program. */
public class DiaSemanaData {
}
