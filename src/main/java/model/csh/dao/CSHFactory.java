package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * Single data-access entry point for rooms, timetables, class details and room reservations. Every
 * method except getNewOrderByClause declares SQLException, so reads need the same error handling
 * as writes. The same concept is not always typed the same way. cdSala is Integer in some methods
 * and Long in others, and cdDiscip is Long or String. cdPeriodo is String or Integer, and
 * cdInstituicao is String in getSalas and countSalas. Callers convert before calling.
 */
public interface CSHFactory
{
	/**
	 * Permite retirar todos os registos existentes no <i>Cadastro de Per&iacute;odos de ocupa&ccedil;&atilde;o de salas</i>,
	 * por Institui&ccedil;&atilde;o e ano lectivo.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<PeriodoHorarioData> getAllPeriodoHorarioByInstituicaoAno(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

	/**
	 * Permite retirar todos os registos existentes no <i>Cadastro de Per&iacute;odos de ocupa&ccedil;&atilde;o de salas</i>.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<PeriodoHorarioData> getAllPeriodosHorario()
		throws SQLException;

	/**
	 * Obt&eacute;m uma ocupa&ccedil;&atilde;o pelo identificador do registo.
	 *
	 * @param rowId Identificador do registo.
	 *
	 * @return <i>OcupacoesData</i>.
	 */
	public OcupacoesData getByRowId(String rowId)
		throws SQLException;

	/**
	 * Overload keyed by institution only. The four-argument getConfiguracaoHorario further down
	 * also narrows by year, period and weekday.
	 */
	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituicao)
		throws SQLException;

	/**
	 * Permite pesquisar por determinados filtros todos os registos das <i>Configura&ccedil;&otilde;es de Hor&aacute;rio</i>.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<ConfiguracaoHorarioData> getConfiguracoes(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

	/**
	 * Obt&eacute;m o <i>Per&iacute;odo de ocupa&ccedil;&atilde;o de salas</i> por Institui&ccedil;&atilde;o e ano lectivo.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>PeriodoHorarioData</i>.
	 */
	public PeriodoHorarioData getAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

	/**
	 * Permite pesquisar todos os registos dos <i>Per&iacute;odos de ocupa&ccedil;&atilde;o de salas</i> por Institui&ccedil;&atilde;o e ano lectivo.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

		/**
	 * Obt&eacute;m as <i>Configura&ccedil;&otilde;es da Institui&ccedil;&atilde;o</i>.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>ConfiguracaoInstituicaoData</i>.
	 */
	public ConfiguracaoInstituicaoData getConfiguracoesInstituicao(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

	/**
	 * Obt&eacute;m uma <i>Configura&ccedil;&atilde;o de Hor&aacute;rio</i>.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdPeriodo     C&oacute;digo do per&iacute;odo.
	 * @param diaSemana     Dia da semana.
	 *
	 * @return <i>ConfiguracaoHorarioData</i>.
	 */
	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituicao, String cdLectivo, Integer cdPeriodo, Integer diaSemana)
		throws SQLException;

	/**
	 * Permite pesquisar todas as <i>Ocupa&ccedil;&otilde;es de Sala</i> pelas datas m&iacute;nima e m&aacute;xima.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 *
	 * @return <i>DetalheAulaData</i>.
	 */
	public DetalheAulaData getDatasOcupacao(Integer cdInstituicao, String cdLectivo)
		throws SQLException;

		/**
	 * Obt&eacute;m o detalhe de uma aula.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdSala        C&oacute;digo da sala.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdDiscip      C&oacute;digo da disciplina.
	 * @param cdTurma       C&oacute;digo da turma.
	 *
	 * @return <i>DetalheAulaData</i>.
	 */
	public DetalheAulaData getDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo,
										  Long cdDiscip, String cdTurma)
		throws SQLException;

	/**
	 * Retorna dados b&aacute;sicos do <i>Hor&aacute;rio</i>.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdSala        C&oacute;digo da sala.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdDiscip      C&oacute;digo da disciplina ministrada pelo docente.
	 * @param cdTurma       C&oacute;digo da turma.
	 * @param cdDocente     C&oacute;digo do docente.
	 * @param nrAula        N&uacute;mero da aula.
	 *
	 * @return <i>DetalheAulaData</i>.
	 */
	public DetalheAulaData getDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo,
										  Long cdDiscip, String cdTurma,
			  							  Integer cdDocente, Integer nrAula)
		throws SQLException;

	/**
	 * Identifies the class by teacher and class number, so this overload needs no cdSala, cdDiscip
	 * or cdTurma.
	 */
	public DetalheAulaData getDetalheAula(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer nrAula)
		throws SQLException;

	/**
	 * Retorna dados b&aacute;sicos do <i>Hor&aacute;rio</i>.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdSala        C&oacute;digo da sala.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdDiscip      C&oacute;digo da disciplina ministrada pelo docente.
	 * @param cdTurma       C&oacute;digo da turma.
	 * @param diasParaExpirar Define a quantidade de dias máxima para executar a operação caso se execute o utilizador será notificado
	 *
	 * @return <i>DetalheAulaData</i>.
	 */
	public DetalheAulaData getDetalheAulaWithExpiracao(Integer cdInstituicao, Integer cdSala, String cdLectivo,
														Long cdDiscip, String cdTurma, Integer diasParaExpirar)
		throws SQLException;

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
	 *
	 * @return <i>ArrayList</i>.
	 */
	public ArrayList<DetalheAulaData> getDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer cdDocente, String cdPeriodo,
													  String cdTurma, Long cdDiscip, Integer cdSala,
													  Integer nrAula)
		throws SQLException;

	/**
	 * These filter-driven lists each have a count counterpart further down:
	 * countDetalheSumLancado, countDetalheSumValidacao and countDetalheAula. Each count takes the
	 * same SumariosDataFilter, so pass the same filter to both for list and total to agree.
	 */
	public ArrayList<DetalheAulaData> getDetalheSumLancado(SumariosDataFilter filtro)
		throws SQLException;

	/**
	 * The count for this list returns long, while the counts for launched summaries and for
	 * getDetalhesAula return int. Widen before comparing totals.
	 */
	public ArrayList<DetalheAulaData> getDetalheSumValidacao(SumariosDataFilter filtro)
		throws SQLException;

	/**
	 * Shares its name with the eight-argument getDetalhesAula. The single SumariosDataFilter
	 * parameter is what selects this overload.
	 */
	public ArrayList<DetalheAulaData> getDetalhesAula(SumariosDataFilter filtro)
		throws SQLException;

	/**
	 * Lista todas as disciplinas em que um professor lecciona aulas e os seus seus respectivos c&oacute;digos de turma.
	 *
	 * @param cdInstituicao 	C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     	C&oacute;digo do ano lectivo.
	 * @param cdDocente     	C&oacute;digo do docente.
	 * @param incluirExpirados  Se false não inclui os sumários com data de expiração (Podendo Alterar) expirada.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
														 boolean incluirExpirados)
		throws SQLException;

	/**
	 * Differs from the other getDisciplinaTurma only in the fourth parameter. A literal null there
	 * can only bind to Integer cdSala, because boolean is primitive, so null selects this
	 * overload.
	 */
	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer cdSala)
		throws SQLException;

	/**
	 * Obt&eacute;m um per&iacute;odo de ocupa&ccedil;&atilde;o de salas.
	 *
	 */
	public PeriodoHorarioData getPeriodo(Integer cdInstituicao, String cdLectivo, String cdPeriodo)
		throws SQLException;

	/**
	 * Lista os tipos de ocupa&ccedil;&atilde;o de um determinado tipo.
	 *
	 */
	public ArrayList<TipoOcupacaoData> getTipoOcupaByTipo(String tipo, OrderByClause orderBy)
		throws SQLException;

	/**
	 * Obt&eacute;m um tipo de ocupa&ccedil;&atilde;o pelo seu c&oacute;digo.
	 *
	 */
	public TipoOcupacaoData getTipoOcupaById(String cdTipoOcupacao, OrderByClause orderBy)
		throws SQLException;

	/**
	 * Permite pesquisar todos os registos dos <i>Tipos de aula</i>.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<TipoAulaData> getAllTipoAula()
		throws SQLException;

	/**
	 * Obt&eacute;m a descri&ccedil;&atilde;o de um tipo de aula (tabela <b>CSH_TIPO_AULA</b>) de uma poss&iacute;vel ocupa&ccedil;&atilde;o.
	 *
	 * @param cdTipoAula C&oacute;digo do tipo de aula.
	 *
	 * @return <i>TipoAulaData</i>.
	 */
	public TipoAulaData getTipoAula(String cdTipoAula)
		throws SQLException;

	/**
	 * Obt&eacute;m a descri&ccedil;&atilde;o de uma sala onde se leccionam aulas.
	 *
	 * @param cdSala C&oacute;digo da sala.
	 *
	 * @return SalaData
	 */
	public SalaData getSala(Integer cdSala)
		throws SQLException;

	/**
	 * Obt&eacute;m a descri&ccedil;&atilde;o de um estado de uma reserva de sala.
	 *
	 * @param cdEstado C&oacute;digo do estado.
	 *
	 * @return EstadoReservaData
	 */
	public EstadoReservaData getEstadoReserva(Integer cdEstado)
		throws SQLException;

	/**
	 * Lista as turmas de uma disciplina.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdPeriodo     C&oacute;digo do per&iacute;odo.
	 * @param cdDiscip      C&oacute;digo da disciplina.
	 * @param cdDocente     C&oacute;digo do docente.
	 *
	 * @return <i>ArrayList</i> contendo todos os registos existentes.
	 */
	public ArrayList<DetalheAulaData> getTurmas(Integer cdInstituicao, String cdLectivo, String cdPeriodo, Long cdDiscip, Integer cdDocente)
		throws SQLException;

	/**
	 * Actualiza a disciplina e a turma de uma aula.
	 *
	 * @param detalheAula <i>DetalheAulaData</i>.
	 */
	public void updateDisciplinaTurma(DetalheAulaData detalheAula)
		throws SQLException;

	/**
	 * Actualiza o registo de uma aula de acordo com a ocupa&ccedil;&atilde;o correspondente a uma configura&ccedil;&atilde;o e poss&iacute;vel
	 * altera&ccedil;&atilde;o pelo utilizador.
	 *
	 * @param detalheHorario <i>DetalheAulaData</i>.
	 */
	public void updateDetalheAula(DetalheAulaData detalheHorario)
		throws SQLException;

	/**
	 * Lista as configura&ccedil;&otilde;es dos dias da semana de um per&iacute;odo.
	 *
	 * @param cdInstituicao     C&oacute;digo da Institui&ccedil;&atilde;o.
	 * @param cdLectivo     C&oacute;digo do ano lectivo.
	 * @param cdPeriodo     C&oacute;digo do per&iacute;odo.
	 *
	 * @return <i>ArrayList</i>.
	 */
	public ArrayList<ConfiguracaoHorarioData> getDiasSemana(Integer cdInstituicao, String cdLectivo, String cdPeriodo)
		throws SQLException;

	/**
	 * Obt&eacute;m um dia da semana.
	 *
	 * @param diaSemana Dia da semana em n&uacute;mero.
	 *
	 * @return <i>DiaSemanaData</i>.
	 */
	public DiaSemanaData getDiaSemana(int diaSemana)
		throws SQLException;

	/**
	 * Shares the name getOcupacao with the three-argument method below, but returns a List of
	 * DiaSemanaData rather than one OcupacoesData.
	 */
	public List<DiaSemanaData> getOcupacao()
		throws SQLException;

	/**
	 * Permite retirar um registo existente no <i>Cadastro de Per&iacute;odos de ocupa&ccedil;&atilde;o de salas</i> segundo determinado critério.
	 *
	 * @param cdSala    C&oacute;digo da sala.
	 * @param dtOcupacao Data da ocupa&ccedil;&atilde;o.
	 * @param cdInstituicao  C&oacute;digo da Institui&ccedil;&atilde;o.
	 *
	 *
	 * @return <i>OcupacoesData</i>.
	 */
	public OcupacoesData getOcupacao(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao)
		throws SQLException;

	/**
	 * Obt&eacute;m a sala ocupada segundo determinado critério.
	 *
	 * @param cdSala    C&oacute;digo da sala.
	 * @param dtOcupacao Data da ocupa&ccedil;&atilde;o.
	 * @param cdInstituicao  C&oacute;digo da Institui&ccedil;&atilde;o.
	 *
	 *
	 * @return <i>SalaData</i>.
	 */
	public SalaData getSalaOcupada(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao)
		throws SQLException;

	/**
	 * Lista as salas onde se leccionam aulas.
	 *
	 * @param cdInstituicao C&oacute;digo da Institui&ccedil;&atilde;o.
	 *
	 * @return <i>List</i> de SalaData
	 */
	public List<SalaData> getSalas(String cdInstituicao, OrderByClause orderBy)
		throws SQLException;

	/**
	 * The two getSalasDisponiveis overloads filter differently. This one uses year, teacher and an
	 * Integer cdPeriodo. The one below uses a Long cdSala and an incluirOcupadas flag.
	 */
	public List<SalaData> getSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
														Timestamp dtOcupacao, Integer cdPeriodo, OrderByClause orderBy)
		throws SQLException;

	public ArrayList<TipoOcupacaoData> getAllTipoOcupacao(OrderByClause orderBy)
		throws SQLException;

	/**
	 * getTotalSalasDisponiveis takes these same arguments without orderBy. Pass identical values
	 * to both so the total matches this list.
	 */
	public List<SalaData> getSalasDisponiveis(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao,
				boolean incluirOcupadas, OrderByClause orderBy)
		throws SQLException;

	public Long getTotalSalasDisponiveis(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao,
				boolean incluirOcupadas)
		throws SQLException;

	/**
	 * Reservation lists and counts come in matching pairs. This overload pairs with the
	 * four-argument countAllReservaSala, and the nine-argument list pairs with the eight-argument
	 * count. dtInicioPeriodo and dtFimPeriodo are separate bounds from dtInicio and dtFim.
	 */
	public List<ReservaSalaData> getAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim,
														Integer cdSala, OrderByClause orderBy)
		throws SQLException;

	public List<ReservaSalaData> getAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim,
														Timestamp dtInicioPeriodo, Timestamp dtFimPeriodo,
														Integer cdSala, Integer cdTipoOcupacao,
														Integer cdEstado, OrderByClause orderBy)
		throws SQLException;

	public Long countAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim,
									Integer cdSala)
		throws SQLException;

	public Long countAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim,
															 Timestamp dtInicioPeriodo, Timestamp dtFimPeriodo,
															 Integer cdSala, Integer cdTipoOcupacao,
															 Integer cdEstado) throws SQLException;

	public ReservaSalaData getReservaSala(Long idReservaSala)
		throws SQLException;

	public void removeAssocSumario(Integer cdSumario)
		throws SQLException;

	public List<EstadoReservaData> getEstadoReservas()
		throws SQLException;

	public void apagarReservaSala(Long idReservaSala)
		throws SQLException;

	/**
	 * cdTurma is Integer here, while the query methods of this interface take it as String.
	 */
	public void criarReservaSala(Integer cdInstituicao, String cdLectivo, Integer cdSala, Integer cdEstado,
									 Timestamp dtReserva, Integer nrAula, Integer cdTipoOcupacao,
									 Integer cdDocente, Integer cdTurma, String observacoes, Integer cdUtilizador)
		throws SQLException;

	/**
	 * The only method here that declares no SQLException. Its result is the type that every
	 * orderBy parameter in this interface accepts.
	 */
	public OrderByClause getNewOrderByClause(int ascOrDesc);

	/**
	 * Only the room, state and notes of an existing reservation are parameters here. Date, class
	 * and teacher cannot be changed through this method.
	 */
	public void updateReservaSala(Long idReservaSala, Integer cdSala, Integer cdEstado, String observacoes)
		throws SQLException;

	public void associarSituacaoMarcacao(Long idMarcacao, String cdSituacao, Long idSumario, String dsObservacoes)
		throws SQLException;

	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInscricoesAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno)
		throws SQLException;

	/**
	 * Each list query in this group has a ...Date companion with the same arguments. The companion
	 * returns a single PeriodoHorarioData instead of a list.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo, String cdDiscip)
		throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo, String cdDiscip)
		throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo, String cdDocente)
		throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo, String cdDocente)
		throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo, String codCurso, String turmaUnica)
		throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo, String codCurso, String turmaUnica)
		throws SQLException;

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
	 *
	 * @return N&uacute;mero da aula.
	 */
	public int getNumeroAula(Integer cdDocente, String anoLect, String periodo, String cdTurma, Long cdDiscip, String dtOcupacao, String hrInicio)
		throws SQLException;

	public int countDetalheSumLancado(SumariosDataFilter filtro) throws SQLException;

	public long countDetalheSumValidacao(SumariosDataFilter filtro) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasBySumario(Integer cdSumario) throws SQLException;

	/**
	 * Same lookup as getDatasOcupacao, narrowed to one teacher.
	 */
	public DetalheAulaData getDatasOcupacaoDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente) throws SQLException;

	public int countDetalheAula(SumariosDataFilter filtro) throws SQLException;

	/**
	 * Print count and print list take the same filter. The count is long, like
	 * countDetalheSumValidacao.
	 */
	public long countDetalheSumarioToPrint(SumariosDataFilter filtro) throws SQLException;

	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter filtro) throws SQLException;

	/**
	 * cdInstituicao is a String here, matching getSalas, not the Integer used elsewhere.
	 */
	public long countSalas(String cdInstituicao) throws SQLException;

	/**
	 * The overloads of getAulasByTurmaUnica, getAulasByAluno and getAulasByDocente return
	 * different element types. The shorter forms return DetalheHorarioRefData and the longer forms
	 * return DetalheAulaData, so adding arguments changes what the list holds.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByTurmaUnica(Integer cdInstituicao, String cdLectivo, Integer codCurso,
																 String turmaUnica, String idPeriodo) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByTurmaUnica(Integer cdInstituicao, String cdLectivo, Integer codCurso,
														   String turmaUnica, String dtInicial, String dtFinal,
														   Boolean soSumarioPorEscrever, Long cdFuncionario) throws SQLException;

	public ArrayList<ConfiguracaoHorarioData> getHoras(Integer cdInstituicao, String cdLectivo) throws SQLException;

	/**
	 * There are three overloads: without period, with period, and with two dates. Only the
	 * last returns DetalheAulaData.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso,
															Long codAluno) throws SQLException;

	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso,
															Long codAluno, String idPeriodo) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso,
													  Long codAluno, String dtInicial, String dtFinal) throws SQLException;

	public ArrayList<DetalheHorarioRefData> getHorasByDisciplinasTurmas(Integer cdInstituicao, String cdLectivo,
																		String turmasDisciplinas, String semTurmasDiscip,
																		Integer idPeriodo) throws SQLException;

	public ArrayList<DetalheHorarioRefData> getAulasByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
										 					  String cdPeriodo) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
														String dtInicial, String dtFinal, Boolean soSumarioPorEscrever)
			throws SQLException;

	public ArrayList<DetalheHorarioRefData> getAulasByDisciplina(Integer cdInstituicao, String cdLectivo, Long codDiscip,
																 Integer codCurso, String idPeriodo) throws SQLException;

	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao, String cdLectivo,
																				 String turmasDisciplinas) throws SQLException;
}
