package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

/**
 * Abstract DAO over PeriodoHorarioData. Most list finders have a ...Date twin with the same
 * arguments that returns a single PeriodoHorarioData.
 */
public abstract class PeriodoHorarioHome extends DaoHome<PeriodoHorarioData> {
    protected static final Class<PeriodoHorarioData> DATA_OBJECT_CLASS = PeriodoHorarioData.class;

    public static final String FIELD_ID_PERIODO = "IdPeriodo";
    public static final String FIELD_CD_INSTITUICAO = "CdInstituicao";
    public static final String FIELD_CD_LECTIVO = "CdLectivo";
    public static final String FIELD_DESCRICAO = "Descricao";
    public static final String FIELD_DT_INICIO = "DtInicio";
    public static final String FIELD_DT_FIM = "DtFim";
    /**
     * These hold "ObsPriv" and "ObsPub", which do not match the constant names. Always go through
     * the constants.
     */
    public static final String FIELD_OBSERV_PRIV = "ObsPriv";
    public static final String FIELD_OBSERV_PUB = "ObsPub";

    /**
     * Obter todos por instituicao, ano e inscricoes do aluno.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param codCurso
     * @param codAluno
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findByInscricoesAluno(Integer cdInstituicao, String cdLectivo,
                                                                        Integer codCurso, Long codAluno) throws SQLException;

    /**
     * Obter todos por instituicao e ano.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAno(Integer cdInstituicao, String cdLectivo)
            throws SQLException;

    /**
     * Obter todos por instituicao e ano.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo)
            throws SQLException;

    /**
     * Obter por instituicao e ano.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @return PeriodoHorarioData
     */
    public abstract PeriodoHorarioData findAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo)
            throws SQLException;

    /**
     * Obter todos por instituicao, ano e disciplina.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param cdDiscip
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDisciplina(Integer cdInstituicao,
                                                                                    String cdLectivo, String cdDiscip) throws SQLException;

    /**
     * Obter todos por instituicao, ano e disciplinas.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param turmasDisciplinas
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao,
                                                                                        String cdLectivo, String turmasDisciplinas) throws SQLException;

    /**
     * Obter por instituicao, ano e disciplina.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param cdDiscip
     * @return PeriodoHorarioData
     */
    public abstract PeriodoHorarioData findAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao,
                                                                             String cdLectivo, String cdDiscip) throws SQLException;

    /**
     * Obter todos por instituicao, ano e docente.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param cdDocente
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDocente(Integer cdInstituicao,
                                                                                 String cdLectivo, String cdDocente) throws SQLException;

    /**
     * Obter por instituicao, ano e docente.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param cdDocente
     * @return PeriodoHorarioData
     */
    public abstract PeriodoHorarioData findAllByInstituicaoAnoDocenteDate(Integer cdInstituicao,
                                                                          String cdLectivo, String cdDocente) throws SQLException;

    /**
     * Obter todos por instituicao, ano e turma.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param codCurso
     * @param turmaUnica
     * @return ArrayList de PeriodoHorarioData
     */
    public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoTurma(Integer cdInstituicao,
                                                                               String cdLectivo, String codCurso, String turmaUnica) throws SQLException;

    /**
     * Obter por instituicao, ano e turma.
     *
     * @param cdInstituicao
     * @param cdLectivo
     * @param codCurso
     * @param turmaUnica
     * @return PeriodoHorarioData
     */
    public abstract PeriodoHorarioData findAllByInstituicaoAnoTurmaDate(Integer cdInstituicao,
                                                                        String cdLectivo, String codCurso, String turmaUnica) throws SQLException;

    /**
     * cdPeriodo is a String here, while CSHFactory.getConfiguracaoHorario and one
     * getSalasDisponiveis overload take a period as Integer.
     */
    public abstract PeriodoHorarioData findPeriodo(Integer cdInstituicao, String cdLectivo, String cdPeriodo) throws SQLException;

    /**
     * Takes no institution or year, unlike every other finder in this class.
     */
    public abstract ArrayList<PeriodoHorarioData> findAll() throws SQLException;
}
