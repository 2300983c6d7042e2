/*
 * Declares the abstract data-access contract for HistAlunoData rows. It extends the generic
 * DaoHome with history lookups by lectivo, curso and aluno, enrolment-year listings, year counts,
 * totals and a recalculation call. The string constants hold the column aliases that concrete
 * queries give their select columns, so a subclass such as HistAlunoOracleHome can build SQL with
 * the same names that are read back into HistAlunoData. Each method throws SQLException and leaves
 * connection handling to the implementation.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class HistAlunoHome extends DaoHome<HistAlunoData> {

    /**
     * The Oracle home concatenates several of these into its SQL (FIELD_CD_LECTIVO,
     * FIELD_CD_LECTIVO_FMT, FIELD_CD_ASCUR, FIELD_NR_ANOS_FREQ), and other queries there write the
     * same alias text literally, so a constant and its alias must stay identical.
     */
    public static final String FIELD_CD_LECTIVO = "CdLectivo";
    public static final String FIELD_CD_LECTIVO_FMT = "CdLectivoFmt";
    public static final String FIELD_CD_CURSO = "CdCurso";
    public static final String FIELD_CD_ALUNO = "CdAluno";
    public static final String FIELD_CD_ASCUR = "CdASCur";
    public static final String FIELD_CD_PLANO = "CdPlano";
    public static final String FIELD_CD_CICLO = "CdCiclo";
    public static final String FIELD_CD_RAMO = "CdRamo";
    public static final String FIELD_DT_MATRICULA = "DtMatricula";
    public static final String FIELD_NR_DISCIP = "NrDiscip";
    public static final String FIELD_NR_DIS_INS = "NrDisIns";
    public static final String FIELD_NR_DIS_APR = "NrDisApr";
    public static final String FIELD_NR_DIS_REP = "NrDisRep";
    public static final String FIELD_NR_CREDITO = "NrCredito";
    public static final String FIELD_NR_CRE_INS = "NrCreIns";
    public static final String FIELD_NR_CRE_APR = "NrCreApr";
    public static final String FIELD_NR_CRE_REP = "NrCreRep";
    public static final String FIELD_NR_CRE_EUR = "NrCreEur";
    public static final String FIELD_NR_CRE_EUR_INS = "NrCreEurIns";
    public static final String FIELD_NR_CRE_EUR_APR = "NrCreEurApr";
    public static final String FIELD_NR_CRE_EUR_REP = "NrCreEurRep";
    public static final String FIELD_NR_ANOS_FREQ = "NrAnosFreq";
    public static final String FIELD_PROTEGIDO = "CdProtegido";
    public static final String FIELD_CD_ACESSO = "CdAcesso";
    public static final String FIELD_CD_REGIME = "CdRegime";
    public static final String FIELD_DS_PLANO = "DsPlano";
    public static final String FIELD_DS_RAMO = "DsRamo";
    public static final String FIELD_DS_INSTITUIC = "DsInstituic";
    public static final String FIELD_TURMA_UNICA = "TurmaUnica";
    
    /**
     * Row type that subclasses hand to the DaoHome row readers; it is an instance field, and
     * because it is final it is fixed for each object.
     */
    protected final Class<HistAlunoData> DATA_OBJECT_CLASS = HistAlunoData.class;
    
    public abstract HistAlunoData findHistAlunoById(String codLectivo, Integer codCurso, Long codAluno) throws SQLException;

    /**
     * The five-argument form adds an optional cdRamo. In the Oracle home, codPlano and cdRamo may
     * be null to drop their filter, while codCurso, codAluno and cdASCur are required.
     */
    public abstract ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano,
            Integer cdASCur, Integer cdRamo) throws SQLException;

    public abstract ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano,
            Integer cdASCur) throws SQLException;

    /**
     * Recomputes stored totals rather than returning them; in the Oracle home this runs one
     * database procedure call per lectivo of the given curso and aluno.
     */
    public abstract void actualizaTotais(Integer codCurso, Long codAluno) throws SQLException;

    public abstract ArrayList<HistAlunoData> findAllByCursoAluno(Integer codCurso, Long codAluno) throws SQLException;

    public abstract int calcAnosFrequentados(Integer codCurso, Long codAluno) throws SQLException;

    public abstract HistAlunoData getTotalsHistAluno(Integer codCurso, Long codAluno) throws SQLException;

    public abstract int calcDifAnosFrequentados(Integer codCurso, Long codAluno) throws SQLException;

    public abstract ArrayList<HistAlunoData> findAllAsCur() throws SQLException;

    /**
     * Returns the history row for the latest lectivo strictly before the given one; in the Oracle
     * home, null is returned when there is none.
     */
    public abstract HistAlunoData findPreviousHistorico(String lectivo, Integer codCurso, Long codAluno) throws SQLException;

}
