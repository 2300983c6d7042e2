/*
 * Abstract data-access base for DetalheHorarioRefData rows: it fixes the row type, names the row's
 * properties as string constants, and declares five finders that concrete subclasses implement.
 * Each finder takes an institution and a lectivo year plus one filter (a class, a student, a
 * teacher, a set of subject-class pairs, or a subject), and returns an ArrayList of rows. The
 * finders share no state and need no call order; each may throw SQLException.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class DetalheHorarioRefHome extends DaoHome<DetalheHorarioRefData> {
    /**
     * An instance field rather than a static one, so code in a subclass reaches it through an
     * object.
     */
    protected final Class<DetalheHorarioRefData> DATA_OBJECT_CLASS = DetalheHorarioRefData.class;

    /**
     * Property keys for a detail row. The key text can differ from the constant's name, for
     * example FIELD_DS_SALA is "DescSala", so match on the value.
     */
    public static final String FIELD_NR_DETALHE = "NrDetalhe";
    public static final String FIELD_CD_LECTIVO = "CdLectivo";
    public static final String FIELD_CD_PERIODO = "CdPeriodo";
    public static final String FIELD_DESCRICAO_AULA = "DescricaoAula";
    public static final String FIELD_CD_DISCIP = "CdDiscip";
    public static final String FIELD_ABREV_DISCIP = "AbrevDiscip";
    public static final String FIELD_DS_DISCIP = "DsDiscip";
    public static final String FIELD_CD_TURMA = "CdTurma";
    public static final String FIELD_CD_COR = "CdCor";
    public static final String FIELD_CD_SALA = "CdSala";
    public static final String FIELD_DS_SALA = "DescSala";
    public static final String FIELD_CD_DOCENTE = "CdDocente";
    public static final String FIELD_NM_DOCENTE = "NmDocente";
    public static final String FIELD_NR_AULA = "NrAula";
    public static final String FIELD_CD_TIPO_AULA = "CdTipoAula";
    public static final String FIELD_DS_TIPO_AULA = "DescTipoAula";
    public static final String FIELD_TIPO_TURMA = "TipoTurma";
    public static final String FIELD_DIA_SEMANA = "DiaSemana";
    public static final String FIELD_HORA_INICIO = "HoraInicio";
    public static final String FIELD_TOTAL_CELULAS = "TotalCelulas";
    public static final String FIELD_CAMPO_REFERENCIA = "CampoReferencia";
    public static final String FIELD_DS_PERIODO = "DescPeriodo";
    public static final String FIELD_DURACAO_AULA = "DuracaoAula";

    /**
     * Retorna uma lista com os detalhes das aulas de uma turma.
     *
     * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
     * @param cdLectivo     C&oacute;digo do ano lectivo.
     * @param codCurso      C&oacute;digo do curso.
     * @param turmaUnica    C&oacute;digo da turma.
     * @param idPeriodo     C&oacute;digo do per&iacute;odo.
     * @return <i>ArrayList</i>.
     */
    public abstract ArrayList<DetalheHorarioRefData> findByTurmaUnica(Integer cdInstituicao, String cdLectivo,
                                                                      Integer codCurso, String turmaUnica, String idPeriodo)
            throws SQLException;

    /**
     * Same shape as findByTurmaUnica, but rows are chosen by student code within a course; the
     * period id is passed as a String.
     */
    public abstract ArrayList<DetalheHorarioRefData> findByAluno(Integer cdInstituicao, String cdLectivo,
                                                                 Integer codCurso, Long codAluno, String idPeriodo)
            throws SQLException;

    /**
     * Here the period is named cdPeriodo, but it is still passed as a String.
     */
    public abstract ArrayList<DetalheHorarioRefData> findByDocente(Integer cdInstituicao, String cdLectivo,
                                                                   Integer cdDocente, String cdPeriodo)
            throws SQLException;

    /**
     * Both subject-class filters arrive as single Strings. Unlike in the other finders, the period
     * id is an Integer.
     */
    public abstract ArrayList<DetalheHorarioRefData> findByDisciplinasTurmas(Integer cdInstituicao, String cdLectivo,
                                                                             String turmasDisciplinas, String semTurmasDiscip, Integer idPeriodo)
            throws SQLException;

    /**
     * The subject code is a Long here, not a String.
     */
    public abstract ArrayList<DetalheHorarioRefData> findByDisciplina(Integer cdInstituicao, String cdLectivo,
                                                                      Long codDiscip, Integer codCurso, String idPeriodo)
            throws SQLException;
}
