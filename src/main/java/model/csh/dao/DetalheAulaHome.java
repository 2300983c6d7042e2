package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

/**
 * Abstract DAO over DetalheAulaData, and subclasses implement every query. The find... names here
 * correspond to the get... methods of CSHFactory.
 */
public abstract class DetalheAulaHome extends DaoHome<DetalheAulaData> {
    /**
     * Static, so it can be read without an instance. DetalheHorarioRefHome declares its
     * counterpart as an instance field.
     */
    protected static final Class<DetalheAulaData> DATA_OBJECT_CLASS = DetalheAulaData.class;

    /**
     * The string values do not always follow the constant names. FIELD_DS_TIPO_OCUPACAO holds
     * "DescTipoOcupacao", FIELD_DS_SALA holds "DescSala" and FIELD_DS_PERIODO holds "DescPeriodo",
     * while FIELD_DS_DISCIP holds "DsDiscip". Refer to fields through these constants rather than
     * deriving the string from a constant name.
     */
    public static final String FIELD_CD_SUMARIO = "CdSumario";
    public static final String FIELD_NR_DETALHE = "NrDetalhe";
    public static final String FIELD_CD_INSTITUICAO = "CdInstituicao";
    public static final String FIELD_CD_LECTIVO = "CdLectivo";
    public static final String FIELD_CD_PERIODO = "CdPeriodo";
    public static final String FIELD_DESCRICAO_AULA = "DescricaoAula";
    public static final String FIELD_CD_DISCIP = "CdDiscip";
    public static final String FIELD_DS_DISCIP = "DsDiscip";
    public static final String FIELD_CD_TURMA = "CdTurma";
    public static final String FIELD_CD_COR = "CdCor";
    public static final String FIELD_CD_TIPO_OCUPACAO = "CdTipoOcupacao";
    public static final String FIELD_DS_TIPO_OCUPACAO = "DescTipoOcupacao";
    public static final String FIELD_DT_OCUPACAO = "DtOcupacao";
    public static final String FIELD_DT_OCUPACAO_MIN = "DtOcupacaoMin";
    public static final String FIELD_DT_OCUPACAO_MAX = "DtOcupacaoMax";
    public static final String FIELD_CD_SALA = "CdSala";
    public static final String FIELD_DS_SALA = "DescSala";
    public static final String FIELD_PODE_GERAR_SUMARIOS = "PodeGerarSumarios";
    public static final String FIELD_CD_DOCENTE = "CdDocente";
    public static final String FIELD_NM_DOCENTE = "NmDocente";
    public static final String FIELD_NR_AULA = "NrAula";
    public static final String FIELD_NUMERO_ALUNOS = "NumeroAlunos";
    public static final String FIELD_DIA_SEMANA = "DiaSemana";
    public static final String FIELD_HORA_INICIO = "HoraInicio";
    public static final String FIELD_DURACAO_AULA = "DuracaoAula";
    public static final String FIELD_TOTAL_CELULAS = "TotalCelulas";
    public static final String FIELD_CAMPO_REFERENCIA = "CampoReferencia";
    public static final String FIELD_DATA_EXPIRACAO = "DataExpiracao";
    public static final String FIELD_DIAS_PARA_EXPIRAR = "DiasParaExpirar";
    public static final String FIELD_DS_PERIODO = "DescPeriodo";
    public static final String FIELD_NR_OCUPACAO = "NrOcupacao";
    public static final String FIELD_HAS_FUC = "HasFuc";
    public static final String FIELD_OBSERVACOES = "Observacoes";

    /**
     * Update Sumario table.
     *
     * @param detalheAula
     * @throws java.sql.SQLException
     */
    public abstract void update(DetalheAulaData detalheAula) throws SQLException;

    /**
     * Update Sumario table.
     *
     * @param detalheAula
     * @throws java.sql.SQLException
     */
    public abstract void updateDisciplinaTurma(DetalheAulaData detalheAula) throws SQLException;

    /**
     * Retorna uma lista com os detalhes da aula segundo o filtro passado.
     *
     * @param cdLectivo     C&oacute;digo do ano lectivo.
     * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
     * @param cdDocente     C&oacute;digo do docente.
     * @param cdPeriodo     C&oacute;digo do per&iacute;odo.
     * @param cdTurma       C&oacute;digo da turma.
     * @param cdDiscip      C&oacute;digo da disciplina.
     * @param cdSala        C&oacute;digo do s&iacute;tio onde se desenrolar&aacute;o as aulas.
     * @param nrAula        N&uacute;mero da aula.
     * @return <i>ArrayList</i>.
     */
    public abstract ArrayList<DetalheAulaData> findDetalhesAula(String cdLectivo, Integer cdInstituicao,
                                                                Integer cdDocente, String cdPeriodo, String cdTurma,
                                                                Long cdDiscip, Integer cdSala, Integer nrAula)
            throws SQLException;

    public abstract DetalheAulaData findDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo,
                                                    Long cdDiscip, String cdTurma) throws SQLException;

    /**
     * The filter form returns a list, while the other findDetalheAula overloads return a single
     * record.
     */
    public abstract ArrayList<DetalheAulaData> findDetalheAula(SumariosDataFilter sumariosFilter) throws SQLException;

    public abstract ArrayList<DetalheAulaData> findDetalheSumLancado(SumariosDataFilter sumariosFilter)
            throws SQLException;

    public abstract ArrayList<DetalheAulaData> findDetalheSumariosValidacao(SumariosDataFilter sumariosFilter)
            throws SQLException;

    /**
     * The validation count returns long, while the launched-summary count below returns int.
     * CSHFactory uses the same types.
     */
    public abstract long countDetalheSumariosValidacao(SumariosDataFilter sumariosFilter) throws SQLException;

    public abstract int countDetalheSumLancado(SumariosDataFilter sumariosFilter) throws SQLException;

    public abstract ArrayList<DetalheAulaData> findByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso,
                                                           Long codAluno, String dtInicial, String dtFinal)
            throws SQLException;

    public abstract ArrayList<DetalheAulaData> findByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
                                                             String dtInicial, String dtFinal, Boolean soSumarioPorEscrever)
            throws SQLException;

    public abstract ArrayList<DetalheAulaData> findByTurmaUnica(Integer cdInstituicao, String cdLectivo,
                                                                Integer codCurso, String turmaUnica, String dtInicial,
                                                                String dtFinal, Boolean soSumarioPorEscrever,
                                                                Long cdFuncionario) throws SQLException;

    public abstract DetalheAulaData findDatasOcupacao(Integer cdInstituicao, String cdLectivo, Integer cdDocente)
            throws SQLException;

    public abstract int countDetalheAula(SumariosDataFilter sumariosFilter) throws SQLException;

    public abstract long countDetalheSumarioToPrint(SumariosDataFilter sumariosFilter) throws SQLException;

    public abstract ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter sumariosFilter)
            throws SQLException;

    public abstract ArrayList<DetalheAulaData> findBySumario(Integer cdSumario) throws SQLException;

    /**
     * Retorna dados b&aacute;sicos do <i>Hor&aacute;rio</i>.
     *
     * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
     * @param cdSala        C&oacute;digo da sala.
     * @param cdLectivo     C&oacute;digo do ano lectivo.
     * @param cdDiscip      C&oacute;digo da disciplina ministrada pelo docente.
     * @param cdTurma       C&oacute;digo da turma.
     * @param diasParaExpirar Quantidade de dias para a expira&ccedil;&atilde;o.
     * @return <i>DetalheAulaData</i>.
     */
    public abstract DetalheAulaData findDetalheAulaWithExpiracao(Integer cdInstituicao, Integer cdSala, String cdLectivo,
                                                                 Long cdDiscip, String cdTurma, Integer diasParaExpirar)
            throws SQLException;

    public abstract void removeAssocSumario(Integer cdSumario) throws SQLException;

    /**
     * Differs from the next overload only in the fourth parameter. A literal null there can bind
     * only to Integer cdSala, since boolean is primitive.
     */
    public abstract ArrayList<DetalheAulaData> findDisciplinaTurma(Integer cdInstituicao, String cdLectivo,
                                                                   Integer cdDocente, boolean incluirExpirados) throws SQLException;

    public abstract ArrayList<DetalheAulaData> findDisciplinaTurma(Integer cdInstituicao, String cdLectivo,
                                                                   Integer cdDocente, Integer cdSala) throws SQLException;

    public abstract ArrayList<DetalheAulaData> findTurmas(Integer cdInstituicao, String cdLectivo,
                                                          String cdPeriodo, Long cdDiscip, Integer cdDocente)
            throws SQLException;

    /**
     * Looks up by room, subject and group, narrowed further by teacher and class number.
     */
    public abstract DetalheAulaData findDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo,
                                                    Long cdDiscip, String cdTurma, Integer cdDocente, Integer nrAula) throws SQLException;

    /**
     * Looks up by teacher and class number alone, with no room, subject or group.
     */
    public abstract DetalheAulaData findDetalheAula(Integer cdInstituicao, String cdLectivo,
                                                    Integer cdDocente, Integer nrAula) throws SQLException;

    /**
     * Obt&eacute;m o n&uacute;mero de uma aula.
     *
     * @param codDocente C&oacute;digo do docente.
     * @param anoLect    C&oacute;digo do ano lectivo.
     * @param periodo    C&oacute;digo do per&iacute;odo.
     * @param cdTurma    C&oacute;digo da turma.
     * @param cdDiscip   C&oacute;digo da disciplina.
     * @param dtOcupacao Data da ocupa&ccedil;&atilde;o.
     * @param hrInicio   Hora de in&iacute;cio.
     * @return N&uacute;mero da aula.
     */
    public int getNumeroAula(int codDocente, final String anoLect, final String periodo, final String cdTurma,
                              final long cdDiscip, final String dtOcupacao, final String hrInicio) throws SQLException {
        // The explicit boxing is what makes this call reach the abstract Integer/Long overload.
        // With the raw int and long, overload resolution picks this primitive method first, and it
        // would call itself until the stack overflows. Because primitives cannot be null, this
        // path never passes a null teacher or subject.
        return this.getNumeroAula(
                Integer.valueOf(codDocente), anoLect, periodo, cdTurma,
                Long.valueOf(cdDiscip), dtOcupacao, hrInicio);
    }

    /**
     * Obt&eacute;m o n&uacute;mero de uma aula.
     *
     * @param cdDocente  C&oacute;digo do docente.
     * @param anoLect    C&oacute;digo do ano lectivo.
     * @param periodo    C&oacute;digo do per&iacute;odo.
     * @param cdTurma    C&oacute;digo da turma.
     * @param cdDiscip   C&oacute;digo da disciplina.
     * @param dtOcupacao Data da ocupa&ccedil;&atilde;o.
     * @param hrInicio   Hora de in&iacute;cio.
     * @return N&uacute;mero da aula.
     */
    public abstract int getNumeroAula(Integer cdDocente, String anoLect, String periodo, String cdTurma,
                                      Long cdDiscip, String dtOcupacao, String hrInicio) throws SQLException;
}
