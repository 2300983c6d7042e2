package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

/**
 * In regrasInvalidas each rule is written as "R" plus a 3-digit CD_REGRA plus "I" plus a 3-digit
 * INDICE. For example, rule 7 index 2 is "R007I002". A rule is returned only if its code occurs
 * somewhere in the string.
 */
public abstract class RegrasInscricaoDisciplinaHome  extends DaoHome<RegrasInscricaoDisciplinaData> {
  
  /**
   * Each value equals a column alias in the Oracle queries and a property name of
   * RegrasInscricaoDisciplinaData, so the three must stay identical.
   */
  public static final String FIELD_CD_REGRA = "CdRegra";
  public static final String FIELD_AS_CURR = "AsCurr";
  public static final String FIELD_DS_REGRA = "DsRegra";
  public static final String FIELD_VALOR_REF = "ValorRef";
  public static final String FIELD_PERIODO = "Periodo";
  public static final String FIELD_DISCIP_ACT = "DiscipAct";
  public static final String FIELD_VALOR_ALUNO = "ValorAluno";
  
  /**
   * Passed to curListRowsData as the row type of every list that the find methods return.
   */
  protected final Class<RegrasInscricaoDisciplinaData> DATA_OBJECT_CLASS= RegrasInscricaoDisciplinaData.class;

  /**
   * Retrieves all the regras da disciplina do plano
   * @throws SQLException
   */
  public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasDisciplina(Integer cdCurso,  Integer codPlano,  Integer codRamo,  Long cdDisciplina) throws SQLException;

  /**
   * Retrieves the rules of a normal discipline listed in regrasInvalidas, with the value computed for the student
   * @throws SQLException
   */
  public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriNormal(String cdLectivo,  String duracao,  Integer codAsCur,  Integer cdCurso,  Long cdAluno
                                                                         ,Integer codCurso,  Integer codPlano,  Integer codRamo,  Long cdDisciplina,  String regrasInvalidas) throws SQLException;

  /**
   * Retrieves the rules of an option discipline listed in regrasInvalidas, with the value computed for the student
   * @throws SQLException
   */
  public abstract ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriOpcao(Integer codCurso,  Integer codPlano,  Integer codRamo,  Long cdDisciplina,  String regrasInvalidas
                                                                         ,String cdLectivo,  Long cdMatricula,  Integer cdGrupo,  Long cdAluno,  Integer anoSemestre) throws SQLException;

}
