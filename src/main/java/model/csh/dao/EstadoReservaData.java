package model.csh.dao;

/** A room reservation's state; named by CSHFactory's signatures, no member is used by this program. */
public class EstadoReservaData {
}
