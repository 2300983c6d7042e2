/*
 * Implements HistAlunoHome against the Oracle SIGES schema with plain JDBC. Each public method
 * opens a connection from SigesNetDataUtil, prepares one of the SQL strings held as fields, binds
 * curso, aluno and other keys by position, and passes the result to the DaoHome helpers curRowData
 * or curListRowsData with HistAlunoData as the row type. A shared instance comes from getHome, and
 * several query strings are assembled in the constructor from the FIELD_ alias constants and the
 * shared where clause. actualizaTotais combines a lookup of the student's lectivos with a
 * generated PL/SQL block, and every method closes its statement and connection in finally,
 * ignoring close errors.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class HistAlunoOracleHome extends HistAlunoHome {
    /**
     * Created lazily by getHome; the constructor stays public, so other instances can still be
     * made directly.
     */
    private static HistAlunoOracleHome instance = null;

    /**
     * Returns the shared HistAlunoOracleHome instance, creating it on first use.
     * 
     * @return
     */
    public static synchronized HistAlunoOracleHome getHome() {
        // Because the method is synchronized on the class, only one thread at a time reaches this
        // check, so the instance is created once and then reused.
        if (instance == null) {
            synchronized (HistAlunoOracleHome.class) {
                if (instance == null) {
                    synchronized (HistAlunoOracleHome.class) {
                        instance = new HistAlunoOracleHome();
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Lists each distinct cd_a_s_cur value in the history table; findAllAsCur appends the ordering
     * clause.
     */
    private static final String Q_FIND_ALL_ASCUR = " select distinct cd_a_s_cur as CdASCur from cse.t_histalun h ";
    /**
     * Binds lectivo, curso and aluno in that order. For the same curso and aluno, the correlated
     * subquery picks the greatest CD_LECTIVO below the given one: with lectivos A<B<C and C
     * passed, B's row comes back, while passing A yields no row. NVL reports a null CD_A_S_CUR as
     * 1.
     */
    private static final String Q_HISTORICO_ANTERIOR = "SELECT  NVL( CD_A_S_CUR, 1 ) AS CdASCur, h.cd_lectivo AS CdLectivo, h.cd_ramo AS CdRamo, siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt " +
                                                       "FROM HISTALUN H " +
                                                       "WHERE CD_LECTIVO = ( SELECT MAX(CD_LECTIVO)  " + 
                                                       "FROM  HISTALUN HI " +
                                                       "WHERE CD_LECTIVO < ? " +
                                                       " AND    HI.CD_CURSO   = H.CD_CURSO " +
                                                       " AND    HI.CD_ALUNO   = H.CD_ALUNO ) " +
                                                       " AND    CD_CURSO   = ? " + 
                                                       " AND    CD_ALUNO   = ? ";
    
    private static final String Q_ORDERBY_INSCRI_ASCUR = " order by cd_a_s_cur";
    /**
     * findAllMatriculas appends WHERE_PLANO and WHERE_RAMO only when their argument is non-null,
     * each adding one placeholder after the three fixed ones.
     */
    private final String WHERE_PLANO = " and h.cd_plano = ? ";
    private final String WHERE_RAMO =  " and h.cd_ramo =? ";
    private final String Q_FIND_LECTIVOS_BY_CURSO_ALUNO;
    /**
     * Shared tail for the queries run by processQueryByCursoAluno and for the lectivo list; its
     * two placeholders are curso then aluno.
     */
    private final String A_WHERE_BY_CURSO_ALUNO = " where cd_curso= ? and cd_aluno = ?";
    /**
     * One procedure call with three placeholders (lectivo, curso, aluno); actualizaTotais repeats
     * it inside a BEGIN ... END block.
     */
    private final String F_CONTAGEM_TOTAIS_HISTORICO = " cse.p_manu_cse.contagem_totais_historico( ?, ?, ?); ";
    /**
     * findAllMatriculas picks GROUPBY_ANO when a plano or ramo filter is present and
     * GROUPBY_CUR_ALU_ANO when neither is.
     */
    private final String GROUPBY_ANO = " group by h.cd_lectivo ";
    private final String GROUPBY_CUR_ALU_ANO = " group by h.cd_curso, h.cd_aluno, h.cd_lectivo ";
/**
     * 
     * Devolve as colunas:
CdASCur
DtMatricula
CdPlano
CdLectivoFmt
CdRamo
CdCiclo
NrDiscip
NrDisIns
NrDisApr
NrDisRep
NrCredito
NrCreIns
NrCreApr
NrCreRep
NrCreEur
NrCreEurIns
NrCreEurApr
NrCreEurRep
CdProtegido
CdRegime
CdAcesso
CdLectivo
DsPlano
DsRamo
DsInstituic

     */
    private final String Q_FIND_BY_ID;
    
    private final String Q_FIND_BY_CURSO_ALUNO_ASCUR;
    
    private final String Q_CALC_ANOS_BY_CURSO_ALUNO;
    private final String Q_COUNT_HIST_BY_CURSO_ALUNO;
             
    private final String Q_SUM_TOTALS_BY_CURSO_ALUNO;
    
    public HistAlunoOracleHome() {
        super();
        // substr from position 0, which Oracle treats as 1, takes the first four characters of
        // cd_lectivo. If the smallest prefix is 2005 and the largest 2008, NrAnosFreq is (2008 -
        // 2005) + 1 = 4. With no matching rows, max and min are null, so the single result row
        // holds null.
        Q_CALC_ANOS_BY_CURSO_ALUNO = "select ((max(substr(cd_lectivo,0,4))" +
                "- min(substr(cd_lectivo,0,4)))+1) as " + FIELD_NR_ANOS_FREQ + " from cse.t_histalun " + A_WHERE_BY_CURSO_ALUNO;
        
        // Counts history rows rather than distinct year prefixes and yields 0 when the student has
        // none; the NrAnosFreq alias lets both counting queries fill the same property.
        Q_COUNT_HIST_BY_CURSO_ALUNO = "select count(*) as " + FIELD_NR_ANOS_FREQ + " from cse.t_histalun " + A_WHERE_BY_CURSO_ALUNO;
                 
        // Joins each history row to the student's inscri rows with the same lectivo, curso and
        // aluno. NrDiscip counts the joined rows and NrDisApr counts those whose CD_STATUS is 2,
        // since DECODE maps other statuses to null and COUNT skips nulls. findAllMatriculas
        // appends the optional filters and the group by clause later.
        Q_FIND_BY_CURSO_ALUNO_ASCUR = "select h.cd_lectivo as CdLectivo,  siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt, " + 
                                                                     " COUNT(*) as NrDiscip,  COUNT(DECODE(i.CD_STATUS,2,2,NULL)) as NrDisApr " + 
                                                                     " from cse.t_histalun h, cse.t_inscri i " + 
                                                                     " where h.cd_curso = ? " + 
                                                                     " and h.cd_aluno = ? " +
                                                                     " and h.cd_a_s_cur= ? " +
                                                                     " and i.cd_lectivo = h.cd_lectivo " + " and i.cd_curso = h.cd_curso " +
                                                                     " and i.cd_aluno = h.cd_aluno ";
        
        // The join with t_cursos supplies cd_instituic for DsInstituic; the placeholders are
        // lectivo, curso and aluno in that order.
        Q_FIND_BY_ID = 
                " select h.cd_a_s_cur as CdASCur," +
                "h.dt_matric as DtMatricula, " +
                "h.cd_plano as CdPlano, " +
                "siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt, " +
                "h.cd_ramo as CdRamo, " +
                "h.ciclo as CdCiclo, " + 
                "h.nr_discip as NrDiscip, " + 
                "h.nr_dis_ins as NrDisIns, " + 
                "h.nr_dis_apr as NrDisApr, " + 
                "h.nr_dis_rep as NrDisRep, " +
                "h.nr_credito as NrCredito, " +
                "h.nr_cre_ins as NrCreIns, " +
                "h.nr_cre_apr as NrCreApr, " +
                "h.nr_cre_rep as NrCreRep, " +
                "h.nr_cre_eur as NrCreEur, " +
                "h.nr_cre_eur_ins as NrCreEurIns, " +
                "h.nr_cre_eur_apr as NrCreEurApr," +
                "h.nr_cre_eur_rep as NrCreEurRep," +
                "h.protegido as CdProtegido, " +
                "h.cd_regime as CdRegime, " +
                " h.cd_acesso as CdAcesso, " +
                " h.cd_lectivo as CdLectivo, " + 
                " cse.p_manu_cse.DEVOLVE_NM_PLANO(h.cd_curso, h.cd_plano) AS DsPlano, " +
                " cse.p_manu_cse.DEVOLVE_NM_ramo(h.cd_curso, h.cd_plano,h.cd_ramo) AS DsRamo, " +
                " cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(c.cd_instituic) AS DsInstituic " +
                "from cse.t_histalun h, cse.t_cursos c " +
                " where c.cd_curso = h.cd_curso " + 
                " and h.cd_lectivo = ?  " + 
                " and h.cd_curso = ? " + 
                " and h.cd_aluno = ? ";
                
        // Distinct rows ordered by cd_lectivo; a lectivo recorded with two different cd_a_s_cur
        // values appears once for each value.
        Q_FIND_LECTIVOS_BY_CURSO_ALUNO = "select distinct cd_lectivo as " + FIELD_CD_LECTIVO + " ," +
        		"siges.p_calc.lect_formatado(cd_lectivo) as " + FIELD_CD_LECTIVO_FMT + " " +
        		",cd_a_s_cur as " + FIELD_CD_ASCUR + " from cse.t_histalun " + A_WHERE_BY_CURSO_ALUNO + " order by cd_lectivo";
        
        // Sums each counter across all lectivos of the curso and aluno; with no rows the
        // aggregates still return one row whose sums are null.
        Q_SUM_TOTALS_BY_CURSO_ALUNO = " select sum(h.nr_discip) as NrDiscip, " +
                "sum(h.nr_dis_ins) as NrDisIns, " + "sum(h.nr_dis_apr) as NrDisApr, " +
                "sum(h.nr_dis_rep) as NrDisRep, " + "sum(h.nr_credito) as NrCredito, " +
                "sum(h.nr_cre_ins) as NrCreIns, " + "sum(h.nr_cre_apr) as NrCreApr, " +
                "sum(h.nr_cre_rep) as NrCreRep, " + "sum(h.nr_cre_eur) as NrCreEur, " +
                "sum(h.nr_cre_eur_ins) as NrCreEurIns, " + "sum(h.nr_cre_eur_apr) as NrCreEurApr," +
                "sum(h.nr_cre_eur_rep) as NrCreEurRep from cse.t_histalun h " + A_WHERE_BY_CURSO_ALUNO;
    }
    
    @Override
    public void actualizaTotais(Integer codCurso, Long codAluno) throws SQLException {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            
            //Retorna os CdLectivo, CdLectivoFmt e CdASCur desse Curso/Aluno.
            prepStat = conn.prepareStatement(Q_FIND_LECTIVOS_BY_CURSO_ALUNO);
            // codCurso and codAluno are unboxed here, so a null value throws NullPointerException
            // before any query runs.
            prepStat.setInt(1, codCurso);
            prepStat.setLong(2, codAluno);
            
            ResultSet resSet = prepStat.executeQuery();
            ArrayList<HistAlunoData> anosLects = curListRowsData(resSet, DATA_OBJECT_CLASS); 
            // Nothing is executed when the student has no history rows.
            if (anosLects != null && anosLects.size() > 0) {
                StringBuffer funcCall = new StringBuffer();
                // Appends one procedure call per lectivo, so two lectivos give a block with six
                // placeholders.
                for (int i=anosLects.size();i>0;i--) {
                    funcCall.append(F_CONTAGEM_TOTAIS_HISTORICO);
                }
                // The lookup statement is closed before the variable is reused; its rows were
                // already read into anosLects, and closing a statement also closes its ResultSet.
                prepStat.close();
                prepStat = conn.prepareStatement("BEGIN " + funcCall.toString() + " END;");
                // Each call owns three consecutive placeholders, so lectivo i binds at 3i+1, 3i+2
                // and 3i+3; for i = 1 that is positions 4, 5 and 6, matching the second appended
                // call.
                for (int i=0;i<anosLects.size(); i++) {
                    HistAlunoData alunoLect = anosLects.get(i);
                    prepStat.setString((i*3)+1, alunoLect.getCdLectivo());
                    prepStat.setInt((i*3)+2, codCurso);
                    prepStat.setLong((i*3)+3, codAluno);
                }
                // All per-lectivo recalculations reach the database in a single execute.
                prepStat.execute();
            }
        } finally {
            // Close failures are swallowed, so an SQLException from the try block is what reaches
            // the caller, and the connection is still closed if closing the statement fails.
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}
            
            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {} 
        }
        
    }

    @Override
    public int calcAnosFrequentados(Integer codCurso, Long codAluno) throws SQLException {
        HistAlunoData res =  processQueryByCursoAluno(Q_COUNT_HIST_BY_CURSO_ALUNO,codCurso, codAluno);
        // The count query returns one row, whose NrAnosFreq text is parsed with Integer.parseInt;
        // 0 is returned only when no row object was produced.
        return res != null ? Integer.parseInt(res.getNrAnosFreq()) : 0;
    }
    //Calcula os anos frequentados como o delta maior menor de lectivos para um dado curso e aluno.
    @Override
    public int calcDifAnosFrequentados(Integer codCurso, Long codAluno) throws SQLException {
        // With no history rows the span is null, so a null or empty NrAnosFreq is replaced by "0"
        // before parsing.
        HistAlunoData res =  processQueryByCursoAluno(Q_CALC_ANOS_BY_CURSO_ALUNO,codCurso, codAluno);
        return res != null ?  Integer.parseInt(res.getNrAnosFreq() != null && !res.getNrAnosFreq().equals("") ? res.getNrAnosFreq() : "0") : 0;
    }

    @Override
    public ArrayList<HistAlunoData> findAllAsCur() throws SQLException {
        ArrayList<HistAlunoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // The result is ordered by cd_a_s_cur, and no placeholders are bound.
            prepStat = conn.prepareStatement(Q_FIND_ALL_ASCUR + Q_ORDERBY_INSCRI_ASCUR);
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}

            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
        }
        return res;

    }

    @Override
    public ArrayList<HistAlunoData> findAllByCursoAluno(Integer codCurso, Long codAluno) throws SQLException {
        ArrayList<HistAlunoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Reuses the lectivo list query from actualizaTotais, so each element carries
            // CdLectivo, CdLectivoFmt and CdASCur in lectivo order.
            prepStat = conn.prepareStatement(Q_FIND_LECTIVOS_BY_CURSO_ALUNO);
            int nPos = 1;
            prepStat.setInt(nPos++, codCurso);
            prepStat.setLong(nPos++, codAluno);
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}

            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
        }
        return res;
    }
    
    @Override
    public ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur) throws SQLException {
        // Passing null for cdRamo drops the ramo filter.
        return findAllMatriculas(codCurso, codAluno, codPlano, cdASCur,null);
    }
    
    @Override
    public ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur, Integer cdRamo) throws SQLException {
        ArrayList<HistAlunoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        int pos = 1;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Builds the statement in clause order: the base join, the optional plano and ramo
            // filters, then a group by. For example, codPlano 3 with cdRamo null gives base +
            // WHERE_PLANO + GROUPBY_ANO with four placeholders.
            String query = Q_FIND_BY_CURSO_ALUNO_ASCUR;
            if(codPlano != null) {
                query+= WHERE_PLANO;
            }
            if(cdRamo != null) {
                query+= WHERE_RAMO;
            }
            if(cdRamo == null && codPlano == null) {
                query += GROUPBY_CUR_ALU_ANO;
            }else {
                query += GROUPBY_ANO;
            }
            prepStat = conn.prepareStatement(query);
            
            // Bind positions follow the order in which the clauses were appended: curso, aluno and
            // cdASCur, then plano and ramo when present. cdASCur is unboxed, so it must not be
            // null.
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);
            prepStat.setInt(pos++, cdASCur);
            if(codPlano != null) {
                prepStat.setInt(pos++, codPlano);
            }
            if(cdRamo != null) {
                prepStat.setInt(pos++, cdRamo);
            }
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}

            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
        }
        return res;
    }

    @Override
    public HistAlunoData findHistAlunoById(String codLectivo, Integer codCurso, Long codAluno) throws SQLException {
        HistAlunoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_BY_ID);
            prepStat.setString(1, codLectivo);
            prepStat.setInt(2, codCurso);
            prepStat.setLong(3, codAluno);
            
            ResultSet resSet = prepStat.executeQuery();
            // Only the first row is read; if no history row exists for that lectivo, null is
            // returned.
            if(resSet.next()) {
                res = curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}
 
            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
             
        }
        return res;
    }
    
    @Override
    public HistAlunoData findPreviousHistorico(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
        HistAlunoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Returns null when the student has no earlier lectivo in this curso.
            prepStat = conn.prepareStatement(Q_HISTORICO_ANTERIOR);
            int nPos = 1;
            prepStat.setString(nPos++, cdLectivo);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setLong(nPos++, cdAluno);
            
            ResultSet resSet = prepStat.executeQuery();
            if(resSet.next()) {
                res = curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}
 
            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
             
        }
        return res;
    }
    
    @Override
    public HistAlunoData getTotalsHistAluno(Integer codCurso, Long codAluno) throws SQLException {
        return processQueryByCursoAluno(Q_SUM_TOTALS_BY_CURSO_ALUNO,codCurso, codAluno);
    }
    
    /**
     * Runs any query whose only placeholders are curso then aluno, as in A_WHERE_BY_CURSO_ALUNO,
     * and maps just its first row, returning null when there is none. calcAnosFrequentados,
     * calcDifAnosFrequentados and getTotalsHistAluno all go through it.
     */
    private HistAlunoData processQueryByCursoAluno(String queryString, Integer codCurso, Long codAluno) throws SQLException {
        HistAlunoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(queryString);
            prepStat.setInt(1, codCurso);
            prepStat.setLong(2, codAluno);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()) {
                res = curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat!=null)
                    prepStat.close();
            } catch (Throwable e) {}

            try {
                if (conn!=null)
                    conn.close();
            } catch (Throwable e) {}
        }
        return res;

    }
}
