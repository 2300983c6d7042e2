package model.csh.dao;

/** A room; named by CSHFactory's signatures, no member is used by this program. */
public class SalaData {
}
