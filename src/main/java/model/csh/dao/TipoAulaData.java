package model.csh.dao;

/** A lesson type; named by CSHFactory's signatures, no member is used by this program. */
public class TipoAulaData {
}
