package model.csh.dao;

/** A room occupation; named by CSHFactory's signatures, no member is used by this program. */
public class OcupacoesData {
}
