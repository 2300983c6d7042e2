package model.cse.dao;

/**
 * A row of a class group's assessment (AvaliacaoTurmaHome); nothing in this program reads its columns.
 */
public class AvaliacaoTurmaData {
}
