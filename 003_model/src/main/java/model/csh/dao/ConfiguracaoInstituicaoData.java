package model.csh.dao;

// placeholder: the CSH data side replaces this

/** An institution's timetable settings. */
public class ConfiguracaoInstituicaoData {
}
