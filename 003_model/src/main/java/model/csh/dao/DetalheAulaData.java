package model.csh.dao;

// placeholder: the CSH data side replaces this

/** A lesson of a weekly timetable. */
public class DetalheAulaData {
}
