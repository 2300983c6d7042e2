package model.csh.dao;

/** A lesson of the reference timetable (CSH.T_DETALHE_HORARIO_REF), repeated each week of its period. */
public class DetalheHorarioRefData extends AbstractDetalheAulaData {
}
