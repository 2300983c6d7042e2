package model.csh.dao;

/** A room reservation; named by CSHFactory's signatures, no member is used by this program. */
public class ReservaSalaData {
}
