package model.csh.dao;

/** An occupation type; named by CSHFactory's signatures, no member is used by this program. */
public class TipoOcupacaoData {
}
