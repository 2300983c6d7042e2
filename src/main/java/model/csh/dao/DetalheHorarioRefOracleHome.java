/*
 * Reads the class-by-class detail of a reference timetable through one base SELECT. That SELECT
 * joins the detail rows with their discipline, their reference lesson and the schedule
 * configuration, and computes descriptions through database functions. Each finder adds its own
 * filters to that base, opens a connection from SigesNetDataUtil, binds values in placeholder
 * order and builds the returned list with the inherited curListRowsData. Placeholder 1 sits in the
 * select list as the cell-format argument, so every finder binds a one-letter code first. Tuple
 * lists are spliced into the SQL text only after they match LISTA_VALORES.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import model.SigesNetDataUtil;

import pt.bratevex.siges.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.utils.common.StringUtils;

/**
 * @see DetalheHorarioRefHome
 */

public class DetalheHorarioRefOracleHome extends DetalheHorarioRefHome
{

  /**
   * Optional period filter. findByAluno appends it only when a period id is given, before the
   * ORDER BY.
   */
  private static final String AND_ID_PERIODO                      = " AND ID_PERIODO = ? ";

  /**
   * Lazily created shared instance returned by getHome.
   */
  private static DetalheHorarioRefOracleHome  instance          = null;

  /**
   * One list value: a single-quoted string in which a quote is written as two quotes (e.g.
   * 'A''B'), an optionally signed integer or decimal such as -3.5, or the word NULL.
   */
  private static final String VALOR_LISTA                       = "(?:'(?:[^']|'')*'|[+-]?\\d+(?:\\.\\d+)?|NULL)";

  /**
   * A parenthesised tuple of exactly three values separated by commas, with any whitespace around
   * them, matching the three-column IN comparisons below.
   */
  private static final String TUPLO_LISTA                       = "\\(\\s*" + VALOR_LISTA + "\\s*,\\s*" + VALOR_LISTA
                                                                      + "\\s*,\\s*" + VALOR_LISTA + "\\s*\\)";

  /**
   * Whole-list pattern: one or more tuples separated by commas. CASE_INSENSITIVE lets NULL be
   * written in any case. With matches(), "('1',101,'T1'), ('2',102,NULL)" passes, while
   * "('1',101)" or a list followed by extra text fails.
   */
  private static final Pattern LISTA_VALORES                    = Pattern.compile("\\s*" + TUPLO_LISTA + "(?:\\s*,\\s*"
                                                                      + TUPLO_LISTA + ")*\\s*", Pattern.CASE_INSENSITIVE);

  /**
   * Orders rows by start hour and then weekday. Shared by most finders; the tuple queries at 110
   * and 144 write their own ORDER BY.
   */
  private static final String ORDER_BY_HORA_DIA                 = " ORDER BY HoraInicio,DiaSemana ";

  /**
   * Base query that every finder extends. It ends inside the WHERE clause, so appended fragments
   * must start with AND. Only disciplines with CD_PUBLICO = 'S' are returned. Its only placeholder
   * is inside DEVOLVE_FORMATO_CELULA_NET, which makes it parameter 1 in every query built from it.
   */
  private static final String Q_BASE_FINDER                     = " SELECT"
                                                                      + " DA.CAMPO_REFERENCIA AS CampoReferencia, "
                                                                      + " DA.NR_AULA AS NrAula, "
                                                                      + " DA.NR_DETALHE AS NrDetalhe, "
                                                                      + " DA.CD_LECTIVO AS CdLectivo, "
                                                                      + " DA.CD_PERIODO AS CdPeriodo, "
                                                                      + " DA.CD_DISCIP AS CdDiscip, "
                                                                      + " DA.CD_TURMA AS CdTurma, "
                                                                      + " DA.CD_DOCENTE AS CdDocente, "
                                                                      + " CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT( DA.CD_DOCENTE ) AS NmDocente, "
                                                                      + " DA.CD_SALA AS CdSala, "
                                                                      + " D.DS_DISCIP AS DsDiscip, "
                                                                      + " O.DURACAO_AULA AS DuracaoAula, "
                                                                      + " CH.HORA_INICIO AS HoraInicio, "
                                                                      + " CH.DIA_SEMANA AS DiaSemana, "
                                                                      + " MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
                                                                      + " CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, "
                                                                      + " O.TOTAL_CELULAS AS TotalCelulas, "
                                                                      + " D.CD_COR AS CdCor, "
                                                                      + " O.CD_TIPO_AULA AS CdTipoAula, "
                                                                      + " CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula,"
                                                                      + " CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma,"
                                                                      + " CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO)"
                                                                      + " AS DescricaoAula,"
                                                                      + " NVL(D.DS_ABREVIATURA , siges.p_strings.resumir_nome(D.DS_DISCIP,15,'')) AS AbrevDiscip "
                                                                      + "FROM "
                                                                      + "CSH.T_DETALHE_HORARIO_REF DA, "
                                                                      + "CSE.T_TBDISCIP D, "
                                                                      + "CSH.T_HORARIO_REFERENCIA O, "
                                                                      + "CSH.T_CONFIGURACAO_HORARIO CH "
                                                                      + " WHERE D.CD_DISCIP = DA.CD_DISCIP "
                                                                      + " AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
                                                                      + " AND O.NR_AULA = DA.NR_AULA "
                                                                      + " AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
                                                                      + " AND D.CD_PUBLICO='S' ";


  /**
   * Keeps a discipline/turma pair only if a turma row for the same year, period, discipline and
   * turma belongs to the given course or has no course. Its one placeholder is the course code.
   */
  private static final String Q_CURSO_DISCIP                    = "AND (DA.CD_DISCIP, DA.CD_TURMA) IN ( "
                                                                      + "SELECT T.CD_DISCIP , T.CD_TURMA "
                                                                      + "FROM CSE.T_TURMA T  " 
                                                                      + "WHERE T.CD_LECTIVO = DA.CD_LECTIVO " 
                                                                      + "AND T.CD_DURACAO = DA.CD_PERIODO " 
                                                                      + "AND T.CD_DISCIP = DA.CD_DISCIP " 
                                                                      + "AND T.CD_TURMA = DA.CD_TURMA " 
                                                                      + "AND ((T.CD_CURSO = ? ) OR (T.CD_CURSO IS NULL)) ) ";


  /**
   * Schedule of one student. The DECODE chain yields 'S' when the row's turma equals any of the
   * enrolment's four turma columns, and 'N' otherwise. Pairing the discipline with 'S' therefore
   * keeps only lessons of turmas the student is enrolled in, for the same year and period, with
   * CD_STATUS other than 5. It has no ORDER BY because findByAluno adds the optional period filter
   * first.
   */
  private static final String Q_HORARIO_ALUNO                   = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                                            + "AND (DA.CD_DISCIP,'S') IN ( "
                                                                  + " SELECT CD_DISCIP, "
                                                                      + "DECODE(CD_TURMA_T,DA.CD_TURMA,'S', "
                                                                      + "DECODE(CD_TURMA_P,DA.CD_TURMA,'S', "
                                                                      + "DECODE(CD_TURMA_TP,DA.CD_TURMA,'S', "
                                                                      + "DECODE(CD_TURMA_L,DA.CD_TURMA,'S','N')))) "
                                                                      + "FROM CSE.T_INSCRI I " + "WHERE I.CD_LECTIVO = DA.CD_LECTIVO "
                                                                      + "AND I.CD_DURACAO = DA.CD_PERIODO "
                                                                      + "AND CD_CURSO = ? "
                                                                      + "AND CD_ALUNO = ? "
                                                                      + "AND CD_STATUS <> 5 ) ";

  /**
   * Placeholders in order are format, institution, year, discipline, course (from Q_CURSO_DISCIP)
   * and period. findByDisciplina binds them in that order.
   */
  private static final String Q_HORARIO_DISCIP                  = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                      + "AND DA.CD_DISCIP = ? "//le, letivo, discip

                                                                      + DetalheHorarioRefOracleHome.Q_CURSO_DISCIP

                                                                      + " AND ID_PERIODO = ? "//periodo

                                                                      + DetalheHorarioRefOracleHome.ORDER_BY_HORA_DIA;

  /**
   * Lessons of an explicit list of (period, discipline, turma) tuples in one period. The
   * #LISTA_DISCIP_TURMAS# marker is replaced by text before the statement is prepared. Within the
   * same hour and day, longer lessons come first.
   */
  private static final String Q_HORARIO_DISCIP_TURMAS           = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                      + " AND O.ID_PERIODO = ? "
                                                                                            + "AND (DA.CD_PERIODO,DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
                                                                      + " ORDER BY HoraInicio,DiaSemana , DURACAO_AULA DESC";


  /**
   * Same as the tuple query above, but rows are also dropped if their tuple appears in the second
   * marker's list. Its ORDER BY has no duration term.
   */
  private static final String Q_HORARIO_DISCIP_TURMAS_EXCLUD    = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                      + " AND O.ID_PERIODO = ? "
                                                                      + "AND ((DA.CD_PERIODO,DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
                                                                      + "AND (DA.CD_PERIODO,DA.CD_DISCIP, DA.CD_TURMA) NOT IN (#LISTA_NOT_DISCIP_TURMAS#)) "
                                                                      + ORDER_BY_HORA_DIA;
                                                                      


  /**
   * Schedule of one teacher in one period. Placeholders are format, institution, year, teacher and
   * period.
   */
  private static final String Q_HORARIO_DOCENTE                  = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                                            + "AND DA.CD_DOCENTE = ? "
                                                                                            + "AND ID_PERIODO = ? "
                                                                      + ORDER_BY_HORA_DIA;


  /**
   * Schedule of the single turma of a course. The #BLOCO_VERIFICACAO_INSTITUICAO# marker comes
   * before the institution filter, so any placeholder it brings in is bound second. The subquery
   * matches turmas by course, single-turma value and the row's own period.
   */
  private static final String Q_HORARIO_TURMA_UNICA = DetalheHorarioRefOracleHome.Q_BASE_FINDER
      + " #BLOCO_VERIFICACAO_INSTITUICAO# "
      + "AND CH.CD_INSTITUICAO = ? "
      + "AND CH.CD_LECTIVO = ? "
      + "AND (DA.CD_DISCIP,DA.CD_TURMA) IN ( SELECT TD.CD_DISCIP,TD.TURMA FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = DA.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ?    AND TD.Periodo = DA.CD_PERIODO ) "
      + " AND ID_PERIODO = ? "
      + ORDER_BY_HORA_DIA;

  /**
   * Like the tuple query at 110 but without the period filter, so it covers all periods of the
   * listed tuples.
   */
  private static final String Q_PERIODOS_DISCIP_TURMAS          = DetalheHorarioRefOracleHome.Q_BASE_FINDER
                                                                      + "AND CH.CD_INSTITUICAO = ? "
                                                                      + "AND CH.CD_LECTIVO = ? "
                                                                      + "AND (DA.CD_PERIODO,DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
                                                                      + " ORDER BY HoraInicio,DiaSemana , DURACAO_AULA DESC";

  /**
   * Returns the home of the table <code>CSH.T_DETALHE_HORARIO_REF</code>
   *
   * @return Instance
   */
  public static synchronized DetalheHorarioRefOracleHome getHome()
  {
    // The method itself is synchronized, so the first caller creates the instance and every later
    // caller gets the same one.
    if (DetalheHorarioRefOracleHome.instance == null)
    {
      synchronized (DetalheHorarioRefOracleHome.class)
      {
        if (DetalheHorarioRefOracleHome.instance == null)
        {
          synchronized (DetalheHorarioRefOracleHome.class)
          {
            DetalheHorarioRefOracleHome.instance = new DetalheHorarioRefOracleHome();
          }
        }
      }
    }
    return DetalheHorarioRefOracleHome.instance;
  }

  private static String listaValores(String lista) throws SQLException
  {
    // matches() must cover the whole string, so nothing outside the tuple grammar reaches the SQL
    // text. An empty string fails too, which is why callers handle empty lists before calling
    // this.
    if (!LISTA_VALORES.matcher(lista).matches())
    {
      throw new SQLException("Lista de disciplinas/turmas inválida");
    }
    return lista;
  }

  /**
   * Return the horario de um aluno
   *
   * @param Integer codInstituicao
   * @param String anoLectivo
   * @param Integer codCurso
   * @param Long codAluno
   *
   * @return return the horario de um aluno
   * @throws SQLException
   */
  @Override
  public ArrayList<DetalheHorarioRefData> findByAluno(Integer codInstituicao, String anoLectivo,
      Integer codCurso, Long codAluno, String periodoId) throws SQLException
  {
    // Stays empty only if execution ends normally without rows; on any failure the SQLException
    // propagates after cleanup.
    ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = DetalheHorarioRefOracleHome.Q_HORARIO_ALUNO;
      if(periodoId!=null){
         // The period filter must come before ORDER BY, because SQL does not allow a WHERE
         // condition after the ORDER BY clause.
         query += AND_ID_PERIODO;
      }
      query += DetalheHorarioRefOracleHome.ORDER_BY_HORA_DIA;
      prepStat = conn.prepareStatement(query);
      int pos = 1;
      // The cell-format code for the select-list placeholder. Each finder passes its own letter.
      prepStat.setString(pos++, "A");
      // setInt unboxes the Integer, so a null institution, course or student throws
      // NullPointerException before the query runs.
      prepStat.setInt(pos++, codInstituicao);
      prepStat.setString(pos++, anoLectivo);
      prepStat.setInt(pos++, codCurso);
      // The Long student code is bound as an int through intValue.
      prepStat.setInt(pos++, codAluno.intValue());
      if(periodoId != null){
        // Bound only when the fragment at 205 was appended, keeping the placeholder count equal to
        // the bindings.
        prepStat.setString(pos++, periodoId);
      }
      ResultSet resSet = prepStat.executeQuery();
      // Builds the returned list from the result set, one DetalheHorarioRefData per row, through
      // the inherited mapper.
      result = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally
    {
      // Closing the statement also closes its result set under JDBC. Close failures are swallowed
      // so they cannot replace an exception from the query or discard a result.
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      } catch (Throwable e)
      {}
      try
      {
        // The connection is closed even when preparing or executing failed, since it was obtained
        // inside the try.
        if (conn != null)
        {
          conn.close();
        }
      } catch (Throwable e)
      {}
    }
    return result;
  }

  /**
   * Return the horario de uma disciplina
   *
   * @param Integer codInstituicao
   * @param String anoLectivo
   * @param Long codDiscip
   * @param Integer codCurso
   *
   * @return return the horario de uma disciplina
   * @throws SQLException
   */
  @Override
  public ArrayList<DetalheHorarioRefData> findByDisciplina(Integer codInstituicao, String anoLectivo,
      Long codDiscip, Integer codCurso, String idPeriodo) throws SQLException
  {
    ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(DetalheHorarioRefOracleHome.Q_HORARIO_DISCIP);
      int pos = 1;
      // Binding order follows the placeholders of Q_HORARIO_DISCIP: format, institution, year,
      // discipline, then course inside the turma subquery, then period.
      prepStat.setString(pos++, "I");
      prepStat.setInt(pos++, codInstituicao);
      prepStat.setString(pos++, anoLectivo);
      // The Long discipline code is narrowed to int for binding.
      prepStat.setInt(pos++, codDiscip.intValue());// le,le,discip
      prepStat.setInt(pos++, codCurso); //curso
      prepStat.setString(pos++, idPeriodo); //periodo
      ResultSet resSet = prepStat.executeQuery();
      result = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally
    {
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      } catch (Throwable e)
      {}
      try
      {
        if (conn != null)
        {
          conn.close();
        }
      } catch (Throwable e)
      {}
    }
    return result;

  
  }

  @Override
  public ArrayList<DetalheHorarioRefData> findByDisciplinasTurmas(Integer codInstituicao,
      String anoLectivo, String turmasDisciplinas, String semTurmasDiscip, Integer idPeriodo)
      throws SQLException
  {
    ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    // Fixed three-value tuple used whenever a list is null or empty, so the SQL never contains IN
    // (), which the database rejects as a syntax error.
    String INVALID_VALUE = "('',-1,'')";

    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = null;
      // A null exclusion list selects the plain inclusion query. Any non-null value, even an empty
      // string, selects the query with a NOT IN clause.
      if (semTurmasDiscip == null)
      {
        if (turmasDisciplinas == null || turmasDisciplinas.length() == 0)
        {
          query = DetalheHorarioRefOracleHome.Q_HORARIO_DISCIP_TURMAS
              .replace("#LISTA_DISCIP_TURMAS#", INVALID_VALUE);
        } else
        {
          // listaValores throws SQLException for malformed text. Because the connection is already
          // open, the finally block still closes it.
          query = DetalheHorarioRefOracleHome.Q_HORARIO_DISCIP_TURMAS
              .replace("#LISTA_DISCIP_TURMAS#", listaValores(turmasDisciplinas));
        }
      } else
      {
        if (turmasDisciplinas == null || turmasDisciplinas.length() == 0)
        {
          query = DetalheHorarioRefOracleHome.Q_HORARIO_DISCIP_TURMAS_EXCLUD
              .replace("#LISTA_DISCIP_TURMAS#", INVALID_VALUE);
        } else
        {
          query = DetalheHorarioRefOracleHome.Q_HORARIO_DISCIP_TURMAS_EXCLUD
              .replace("#LISTA_DISCIP_TURMAS#", listaValores(turmasDisciplinas));
        }

        // An empty exclusion list gets the same fixed tuple, keeping NOT IN syntactically valid. A
        // null value cannot reach here because of the check at 311.
        if (semTurmasDiscip.length() == 0)
        {
          query = query.replace("#LISTA_NOT_DISCIP_TURMAS#", INVALID_VALUE);
        }else{
          query = query.replace("#LISTA_NOT_DISCIP_TURMAS#", listaValores(semTurmasDiscip));
        }
      }

      // After both markers are replaced, only four placeholders remain, since the tuple lists are
      // plain text in the SQL.
      prepStat = conn.prepareStatement(query);

      int pos = 1;
      // Parameters: format code, institution, year and period. idPeriodo is an Integer bound with
      // setInt, so null throws NullPointerException.
      prepStat.setString(pos++, "A");
      prepStat.setInt(pos++, codInstituicao);
      prepStat.setString(pos++, anoLectivo);
      prepStat.setInt(pos++, idPeriodo);

      ResultSet resSet = prepStat.executeQuery();
      result = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally
    {
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      } catch (Throwable e)
      {}
      try
      {
        if (conn != null)
        {
          conn.close();
        }
      } catch (Throwable e)
      {}
    }
    return result;
  }

  /**
   * Return the horario de um docente
   *
   * @param Integer codInstituicao
   * @param String anoLectivo
   * @param Integer codDocente
   *
   * @return return the horario de um docente
   * @throws SQLException
   */
  @Override
  public ArrayList<DetalheHorarioRefData> findByDocente(Integer codInstituicao, String anoLectivo,
      Integer codDocente, String idPeriodo) throws SQLException
  {
    ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(DetalheHorarioRefOracleHome.Q_HORARIO_DOCENTE);
      int pos = 1;
      // Binding order matches Q_HORARIO_DOCENTE: format, institution, year, teacher, period.
      prepStat.setString(pos++, "D");
      prepStat.setInt(pos++, codInstituicao);
      prepStat.setString(pos++, anoLectivo);
      prepStat.setInt(pos++, codDocente);
      // The period id is bound as a string here, whereas findByDisciplinasTurmas binds it as an
      // int.
      prepStat.setString(pos++, idPeriodo);
      ResultSet resSet = prepStat.executeQuery();
      result = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally
    {
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      } catch (Throwable e)
      {}
      try
      {
        if (conn != null)
        {
          conn.close();
        }
      } catch (Throwable e)
      {}
    }
    return result;
  }
  
  /**
   * Runs the query that finds the schedule of a turma unica of a course.
   * 
   * @param codInstituicao
   * @param anoLectivo
   * @param codCurso
   * @param turmaUnica
   * @param idPeriodo
   * @return
   * @throws SQLException
   */
  @Override
  public ArrayList<DetalheHorarioRefData> findByTurmaUnica(Integer codInstituicao, String anoLectivo,
      Integer codCurso, String turmaUnica, String idPeriodo) throws SQLException
  {
    ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      // The marker must be replaced before prepareStatement, since the statement's placeholder
      // count depends on which block is inserted.
      String sql = Q_HORARIO_TURMA_UNICA;
      
      /*
       * Without a configured institution, the institution of the course is checked as well, which takes the
       * course code as an extra parameter; otherwise the block is left out.
       */
      if(StringUtils.isEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
        // The row's configuration institution must equal the course's institution. NVL falls back
        // to the row's own institution when the course has none, so such courses always pass. Only
        // courses with CD_PUBLICO = 'S' are considered. This block adds one course-code
        // placeholder.
        sql = sql.replace("#BLOCO_VERIFICACAO_INSTITUICAO#", " " +
            "AND (CH.CD_INSTITUICAO) IN (" +
            "    SELECT NVL(CUR.CD_INSTITUIC,CH.CD_INSTITUICAO)" +
            " FROM CSE.T_CURSOS CUR" +
            " WHERE CUR.CD_CURSO = ?" +
            " AND CUR.CD_PUBLICO='S') ");
      }else{
        // With a configured institution, the marker becomes empty and no extra placeholder is
        // added.
        sql = sql.replace("#BLOCO_VERIFICACAO_INSTITUICAO#", "");
      }
      
      prepStat = conn.prepareStatement(sql);
      int pos = 1;
      prepStat.setString(pos++, "T");
      // Must give the same answer as the check at 452, or the bindings shift against the
      // placeholders. The configuration is therefore read again here with the same test.
      if(StringUtils.isEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
        // Position 2, because the block sits before the institution filter. The course code is
        // bound again at 471 for the turma subquery.
        prepStat.setInt(pos++, codCurso);
      }
      // With the block present, positions are 3 to 7 (institution, year, course, single-turma
      // value, period); without it, positions are 2 to 6.
      prepStat.setInt(pos++, codInstituicao);
      prepStat.setString(pos++, anoLectivo);
      prepStat.setInt(pos++, codCurso);
      prepStat.setString(pos++, turmaUnica);
      prepStat.setString(pos++, idPeriodo);
      ResultSet resSet = prepStat.executeQuery();
      result = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally
    {
      try
      {
        if (prepStat != null)
        {
          prepStat.close();
        }
      } catch (Throwable e)
      {}
      try
      {
        if (conn != null)
        {
          conn.close();
        }
      } catch (Throwable e)
      {}
    }
    return result;
  }

}
