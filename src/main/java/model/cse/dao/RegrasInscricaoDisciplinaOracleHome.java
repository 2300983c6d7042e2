/*
 * Oracle implementation of the rule lookups. Each finder opens a connection from SigesNetDataUtil,
 * prepares one SQL string assembled from the shared select and FROM fragments, binds parameters
 * strictly by position, and passes the result set to the inherited curListRowsData to build
 * RegrasInscricaoDisciplinaData beans. The two enrolment finders also compute
 * CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA per row and keep only the rules named in regrasInvalidas.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.SigesNetDataUtil;

public class RegrasInscricaoDisciplinaOracleHome extends RegrasInscricaoDisciplinaHome  {

  private static RegrasInscricaoDisciplinaOracleHome instance = null;

  /**
   * Creates the one shared instance on the first call; because the method itself is synchronized,
   * concurrent first callers still receive the same object.
   */
  public static synchronized RegrasInscricaoDisciplinaOracleHome getHome(){
    if (instance == null) {
      synchronized (RegrasInscricaoDisciplinaOracleHome.class) {
        if (instance == null) {
          synchronized (RegrasInscricaoDisciplinaOracleHome.class){
            instance = new RegrasInscricaoDisciplinaOracleHome();
          }
        }
      }
    }
    return instance;
  }

  /**
   * Student value for option disciplines. The sub-select takes the smallest cd_discip
   * pre-registered for the year, enrolment number, parent discipline and group, and this fragment
   * needs nine binds, all before the four in FROM_WHERE_STR.
   */
  private final String A_QUERY_REGRAS_VALOR = ", CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA(?,r.FL_PERIODO,C.CD_CURSO, C.CD_PLANO, C.CD_RAMO,  (select min(cd_discip)  from pre_inscri  where cd_lectivo = ?  and nr_matricula = ?  and cd_dis_mae = ?  and cd_grupo = ?),  ?, ? , ?, C.CD_CURSO, ?, r.CD_REGRA, r.fl_as_curric,  r.FL_PERIODO, r.Fl_Discip_Act,'S') AS ValorAluno";

  private final String FROM_REGRAS_DISCIPLINA = " FROM REGRAS_INSC R" +
	      								        ", TBREGRAS_INSC TB " +
	      								  " where R.cd_regra = TB.cd_regra " +
	      								  " and R.cd_curso = ? " +
	      								  " and R.cd_plano = ? " +
	      						          " and R.cd_ramo = ? " +
	      						          " and R.cd_discip = ? ";

  /**
   * Joins configuration, rules and rule descriptions on course, plan, branch and discipline; its
   * four binds always follow the select-list binds.
   */
  private final String FROM_WHERE_STR = " FROM   CFG_REG_INSC C" +
		  								", REGRAS_INSC R" +
		  								", TBREGRAS_INSC TB " +
		  								" WHERE  C.CD_CURSO  = R.CD_CURSO " +
		  								" AND    C.CD_PLANO  = R.CD_PLANO " +
		  								" AND    C.CD_RAMO   = R.CD_RAMO " +
		  								" AND    C.CD_DISCIP = R.CD_DISCIP " +
		  								" AND    R.CD_REGRA  = TB.CD_REGRA " +
		  								" AND    C.CD_CURSO  = ? " +
		  								" AND    C.CD_PLANO  = ? " +
		  								" AND    C.CD_RAMO   = ? " +
		  								" AND    C.CD_DISCIP = ? ";

  /**
   * Shared select list with no binds, so placeholders in whatever is appended start at position 1;
   * the aliases match the bean property names.
   */
  private final String QUERY_BASE_VALUES = "SELECT"
                                          +"  R.CD_REGRA AS CdRegra,"
                                          +"  TB.DS_REGRA AS DsRegra,"
                                          +"  R.VALOR AS ValorRef,"
                                          +"  R.FL_AS_CURRIC AsCurr,"
                                          +"  calc.devolve_ds_periodo(R.FL_PERIODO) AS Periodo,"
                                          +"  R.FL_DISCIP_ACT AS DiscipAct";


  /**
   * Student value for normal disciplines: five binds, two before the course columns and three
   * after the two NULLs, followed by the four FROM_WHERE_STR binds.
   */
  private final String QUERY_REGRAS_DISCIPLINAS_NORMAIS = QUERY_BASE_VALUES +
      ",  CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA("
       + " ? "
       + ", ? "
       + ", C.CD_CURSO"
       + ", C.CD_PLANO"
       + ", C.CD_RAMO"
       + ", C.CD_DISCIP"
       + ", NULL"
       + ", NULL"
       + ", ?"
       + ", ?"
       + ", ?"
       + ",  R.CD_REGRA"
       + ", R.FL_AS_CURRIC"
       + ", R.FL_PERIODO"
       + ", R.FL_DISCIP_ACT"
       + ", 'S'"
       + " ) AS ValorAluno" + FROM_WHERE_STR;

  private final String QUERY_REGRAS_DISCIPLINAS_OPCAO = QUERY_BASE_VALUES
      + A_QUERY_REGRAS_VALOR
      + FROM_WHERE_STR;

  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasDisciplina(Integer cdCurso, Integer codPlano, Integer codRamo, Long cdDisciplina) throws SQLException {
    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    String query;

    try {
      conn = SigesNetDataUtil.getSigesConnection();
      // This FROM does not join CFG_REG_INSC and no ValorAluno column is selected, so only four
      // binds are needed.
      query = QUERY_BASE_VALUES + FROM_REGRAS_DISCIPLINA;

      prepStat = conn.prepareStatement(query);

      // The Integer and Long arguments are unboxed here, so a null argument throws
      // NullPointerException before the query runs.
      int pos = 1;
      prepStat.setInt(pos++,cdCurso);
      prepStat.setInt(pos++,codPlano);
      prepStat.setInt(pos++,codRamo);
      prepStat.setLong(pos++,cdDisciplina);

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet,DATA_OBJECT_CLASS);

    } finally {
      // Closing the statement also closes its result set. Close errors are swallowed so they
      // cannot replace an SQLException from the query, and the connection is still closed.
      try {
        if (prepStat != null){
          prepStat.close();
        }
      } catch (Throwable ex){

      }
      try {
        if ( conn != null){
          conn.close();
        }
      } catch (Throwable ex){

      }
    }
    return res;
  }

  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriNormal(String cdLectivo,  String duracao,  Integer codAsCur,  Integer cdCurso,  Long cdAluno,
                                                                  Integer codCurso,  Integer codPlano,  Integer codRamo,  Long cdDisciplina,  String regrasInvalidas) throws SQLException {
    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    String query;

    try {
      conn = SigesNetDataUtil.getSigesConnection();
      query = QUERY_REGRAS_DISCIPLINAS_NORMAIS;
      // keep only the rules whose "R<regra>I<indice>" code appears in regrasInvalidas
      query = query + " AND\tINSTR( ?, 'R'||LPAD(R.CD_REGRA,3,'0') ||'I'|| LPAD(R.INDICE,3,'0')) > 0";


      // For rule 7 with index 2 the code built is R007I002, and the row is kept when that text
      // occurs anywhere in regrasInvalidas, e.g. "R007I002R012I001".
      prepStat = conn.prepareStatement(query);

      // Ten binds in statement order: the five VALOR_REGRA arguments, the four FROM_WHERE_STR
      // keys, then the INSTR list.
      int pos = 1;
      prepStat.setString(pos++,cdLectivo);
      prepStat.setString(pos++,duracao);
      prepStat.setInt(pos++,codAsCur);
      prepStat.setInt(pos++,cdCurso);
      prepStat.setLong(pos++,cdAluno);
      prepStat.setInt(pos++,codCurso);
      prepStat.setInt(pos++,codPlano);
      prepStat.setInt(pos++,codRamo);
      prepStat.setLong(pos++,cdDisciplina);
      // String.valueOf turns a null list into the text "null", which contains no rule code, so no
      // rows are returned.
      prepStat.setString(pos++,String.valueOf(regrasInvalidas));

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet,DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null){
          prepStat.close();
        }
      } catch (Throwable ex){

      }
      try {
        if ( conn != null){
          conn.close();
        }
      } catch (Throwable ex){

      }
    }
    return res;
  }

  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriOpcao(Integer codCurso,  Integer codPlano,  Integer codRamo,  Long cdDisciplina,  String regrasInvalidas,  String cdLectivo,  Long cdMatricula,  Integer cdGrupo,  Long cdAluno, Integer anoSemestre) throws SQLException {

    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    String query;

    try {
      conn = SigesNetDataUtil.getSigesConnection();
      query = QUERY_REGRAS_DISCIPLINAS_OPCAO;
      // keep only the rules whose "R<regra>I<indice>" code appears in regrasInvalidas
      query = query + " AND\tINSTR( ?, 'R'||LPAD(R.CD_REGRA,3,'0') ||'I'|| LPAD(R.INDICE,3,'0')) > 0";


      prepStat = conn.prepareStatement(query);

      // Fourteen binds. cdLectivo fills VALOR_REGRA's first argument and the sub-select year, and
      // cdGrupo fills the sub-select group and the next argument. cdDisciplina fills three slots:
      // the sub-select parent discipline, a VALOR_REGRA argument and the FROM_WHERE_STR key.
      int pos = 1;
      prepStat.setString(pos++,cdLectivo);
      prepStat.setString(pos++,cdLectivo);
      prepStat.setLong(pos++,cdMatricula);
      prepStat.setLong(pos++,cdDisciplina);
      prepStat.setInt(pos++,cdGrupo);
      prepStat.setInt(pos++,cdGrupo);
      prepStat.setLong(pos++,cdDisciplina);
      prepStat.setInt(pos++,anoSemestre);
      prepStat.setLong(pos++,cdAluno);
      prepStat.setInt(pos++,codCurso);
      prepStat.setInt(pos++,codPlano);
      prepStat.setInt(pos++,codRamo);
      prepStat.setLong(pos++,cdDisciplina);
      prepStat.setString(pos++,String.valueOf(regrasInvalidas));

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet,DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null){
          prepStat.close();
        }
      } catch (Throwable ex){

      }
      try {
        if ( conn != null){
          conn.close();
        }
      } catch (Throwable ex){

      }
    }
    // Reached only when the query succeeds; otherwise the SQLException propagates once the finally
    // block has closed what was opened.
    return res;
  }
}
