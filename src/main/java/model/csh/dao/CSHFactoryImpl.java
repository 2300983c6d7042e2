/*
 * Implements CSHFactory by forwarding each supported call to one of four timetable homes, with its
 * arguments unchanged or with one argument fixed. The home's result or SQLException is passed back
 * as is. Beyond those four references the factory keeps no state, so its calls need no particular
 * order. Unsupported calls throw UnsupportedOperationException at once, before using any argument
 * or touching the database. Where a method name differs from the finder it calls, the finder
 * decides what is read.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * The CSHFactory: each method hands on to its home's finder (the reference timetable
 * DetalheHorarioRefOracleHome, the weekly lessons DetalheAulaOracleHome, the periods
 * PeriodoHorarioOracleHome, the timetable structure ConfiguracaoHorarioOracleHome). Methods with
 * no home are not used by this program.
 */
public class CSHFactoryImpl implements CSHFactory {

	/**
	 * Each of these references is taken once, when the factory is built, from the home's getHome.
	 * Every call below goes through them.
	 */
	private final PeriodoHorarioOracleHome periodos = PeriodoHorarioOracleHome.getHome();

	/**
	 * Every method here that returns DetalheHorarioRefData lists reads through this reference.
	 */
	private final DetalheHorarioRefOracleHome referencia = DetalheHorarioRefOracleHome.getHome();

	/**
	 * Weekly lessons: all DetalheAulaData reads, the two updates, the counts, removeAssocSumario
	 * and getNumeroAula go here.
	 */
	private final DetalheAulaOracleHome aulas = DetalheAulaOracleHome.getHome();

	/**
	 * Supported methods that return ConfiguracaoHorarioData lists or ConfiguracaoInstituicaoData
	 * read through this reference.
	 */
	private final ConfiguracaoHorarioOracleHome estrutura = ConfiguracaoHorarioOracleHome.getHome();

	/**
	 * This takes the same keys as getAllByInstituicaoCdLectivo but calls a different finder,
	 * findAllByInstituicaoAno. Choose between the two by finder, not by name.
	 */
	public ArrayList<PeriodoHorarioData> getAllPeriodoHorarioByInstituicaoAno(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return periodos.findAllByInstituicaoAno(cdInstituicao, cdLectivo);
	}

	public ArrayList<PeriodoHorarioData> getAllPeriodosHorario() throws SQLException {
		return periodos.findAll();
	}

	/**
	 * Throws UnsupportedOperationException. The interface requires this method, so a caller that
	 * reaches it gets the exception instead of data.
	 */
	public OcupacoesData getByRowId(String rowId) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Both getConfiguracaoHorario overloads throw. For grid slots, use getConfiguracoes,
	 * getDiasSemana or getHoras, which do reach the database.
	 */
	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituicao) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ArrayList<ConfiguracaoHorarioData> getConfiguracoes(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return estrutura.findConfiguracoes(cdInstituicao, cdLectivo);
	}

	/**
	 * Returns a single period, unlike the list overload below. Whatever the finder returns, null
	 * included, is passed through unchecked.
	 */
	public PeriodoHorarioData getAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return periodos.findAllByInstituicaoCdLectivoDate(cdInstituicao, cdLectivo);
	}

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return periodos.findAllByInstituicaoCdLectivo(cdInstituicao, cdLectivo);
	}

	public ConfiguracaoInstituicaoData getConfiguracoesInstituicao(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return estrutura.findConfiguracoesInstituicao(cdInstituicao, cdLectivo);
	}

	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituicao, String cdLectivo, Integer cdPeriodo, Integer diaSemana) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Passes null as the teacher. getDatasOcupacaoDocente makes the same findDatasOcupacao call
	 * with a teacher code.
	 */
	public DetalheAulaData getDatasOcupacao(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return aulas.findDatasOcupacao(cdInstituicao, cdLectivo, null);
	}

	/**
	 * The three getDetalheAula overloads map one to one onto findDetalheAula overloads with the
	 * same argument lists, kept in the same order.
	 */
	public DetalheAulaData getDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip, String cdTurma) throws SQLException {
		return aulas.findDetalheAula(cdInstituicao, cdSala, cdLectivo, cdDiscip, cdTurma);
	}

	public DetalheAulaData getDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip, String cdTurma, Integer cdDocente, Integer nrAula) throws SQLException {
		return aulas.findDetalheAula(cdInstituicao, cdSala, cdLectivo, cdDiscip, cdTurma, cdDocente, nrAula);
	}

	public DetalheAulaData getDetalheAula(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer nrAula) throws SQLException {
		return aulas.findDetalheAula(cdInstituicao, cdLectivo, cdDocente, nrAula);
	}

	/**
	 * diasParaExpirar goes to the finder unchanged, so any default or check on it lies there.
	 */
	public DetalheAulaData getDetalheAulaWithExpiracao(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip, String cdTurma, Integer diasParaExpirar) throws SQLException {
		return aulas.findDetalheAulaWithExpiracao(cdInstituicao, cdSala, cdLectivo, cdDiscip, cdTurma, diasParaExpirar);
	}

	/**
	 * This argument list starts with the year, not the institution, and is handed on in that
	 * order, so mind the position when calling.
	 */
	public ArrayList<DetalheAulaData> getDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer cdDocente, String cdPeriodo, String cdTurma, Long cdDiscip, Integer cdSala, Integer nrAula) throws SQLException {
		return aulas.findDetalhesAula(cdLectivo, cdInstituicao, cdDocente, cdPeriodo, cdTurma, cdDiscip, cdSala, nrAula);
	}

	public ArrayList<DetalheAulaData> getDetalheSumLancado(SumariosDataFilter filtro) throws SQLException {
		return aulas.findDetalheSumLancado(filtro);
	}

	/**
	 * Forwards to findDetalheSumariosValidacao, whose name differs from this method's.
	 */
	public ArrayList<DetalheAulaData> getDetalheSumValidacao(SumariosDataFilter filtro) throws SQLException {
		return aulas.findDetalheSumariosValidacao(filtro);
	}

	/**
	 * This getDetalhesAula is driven by the filter, unlike the eight-argument overload, and
	 * reaches the filter overload of findDetalheAula. countDetalheAula takes the same filter.
	 */
	public ArrayList<DetalheAulaData> getDetalhesAula(SumariosDataFilter filtro) throws SQLException {
		return aulas.findDetalheAula(filtro);
	}

	/**
	 * The two getDisciplinaTurma overloads differ only in the last argument. A literal null there
	 * selects the room overload, because a boolean cannot take null.
	 */
	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente, boolean incluirExpirados) throws SQLException {
		return aulas.findDisciplinaTurma(cdInstituicao, cdLectivo, cdDocente, incluirExpirados);
	}

	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer cdSala) throws SQLException {
		return aulas.findDisciplinaTurma(cdInstituicao, cdLectivo, cdDocente, cdSala);
	}

	public PeriodoHorarioData getPeriodo(Integer cdInstituicao, String cdLectivo, String cdPeriodo) throws SQLException {
		return periodos.findPeriodo(cdInstituicao, cdLectivo, cdPeriodo);
	}

	/**
	 * Unsupported, like getByRowId. The orderBy argument is never read.
	 */
	public ArrayList<TipoOcupacaoData> getTipoOcupaByTipo(String tipo, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public TipoOcupacaoData getTipoOcupaById(String cdTipoOcupacao, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ArrayList<TipoAulaData> getAllTipoAula() {
		throw new UnsupportedOperationException("not used by this program");
	}

	public TipoAulaData getTipoAula(String cdTipoAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Room and reservation-state lookups are unsupported here too, and throw before using their
	 * arguments.
	 */
	public SalaData getSala(Integer cdSala) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public EstadoReservaData getEstadoReserva(Integer cdEstado) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * The period is a String code here, while getSalasDisponiveis declares it as an Integer.
	 */
	public ArrayList<DetalheAulaData> getTurmas(Integer cdInstituicao, String cdLectivo, String cdPeriodo, Long cdDiscip, Integer cdDocente) throws SQLException {
		return aulas.findTurmas(cdInstituicao, cdLectivo, cdPeriodo, cdDiscip, cdDocente);
	}

	/**
	 * Both writers go to aulas, but to different methods: updateDisciplinaTurma here and update
	 * below. Which columns each touches, and how it commits, is decided there, not here.
	 */
	public void updateDisciplinaTurma(DetalheAulaData detalheAula) throws SQLException {
		aulas.updateDisciplinaTurma(detalheAula);
	}

	public void updateDetalheAula(DetalheAulaData detalheHorario) throws SQLException {
		aulas.update(detalheHorario);
	}

	/**
	 * Lists the weekdays of the grid for one period, read through the structure home.
	 */
	public ArrayList<ConfiguracaoHorarioData> getDiasSemana(Integer cdInstituicao, String cdLectivo, String cdPeriodo) throws SQLException {
		return estrutura.findDiasSemana(cdInstituicao, cdLectivo, cdPeriodo);
	}

	public DiaSemanaData getDiaSemana(int diaSemana) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public List<DiaSemanaData> getOcupacao() {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Unsupported, like the other occupation lookups.
	 */
	public OcupacoesData getOcupacao(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public SalaData getSalaOcupada(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public List<SalaData> getSalas(String cdInstituicao, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Room availability in every overload is unsupported and throws before any argument is used.
	 */
	public List<SalaData> getSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Timestamp dtOcupacao, Integer cdPeriodo, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ArrayList<TipoOcupacaoData> getAllTipoOcupacao(OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public List<SalaData> getSalasDisponiveis(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao, boolean incluirOcupadas, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public Long getTotalSalasDisponiveis(Long cdSala, Timestamp dtOcupacao, Integer cdInstituicao, boolean incluirOcupadas) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * All the reservation listings, counts and lookups down to getReservaSala throw.
	 */
	public List<ReservaSalaData> getAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim, Integer cdSala, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public List<ReservaSalaData> getAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim, Timestamp dtInicioPeriodo, Timestamp dtFimPeriodo, Integer cdSala, Integer cdTipoOcupacao, Integer cdEstado, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public Long countAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim, Integer cdSala) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public Long countAllReservaSala(Integer cdInstituicao, Timestamp dtInicio, Timestamp dtFim, Timestamp dtInicioPeriodo, Timestamp dtFimPeriodo, Integer cdSala, Integer cdTipoOcupacao, Integer cdEstado) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ReservaSalaData getReservaSala(Long idReservaSala) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * A supported call among the unsupported reservation ones. It forwards only the summary code
	 * to aulas.
	 */
	public void removeAssocSumario(Integer cdSumario) throws SQLException {
		aulas.removeAssocSumario(cdSumario);
	}

	public List<EstadoReservaData> getEstadoReservas() {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Creating, deleting and updating reservations is unsupported.
	 */
	public void apagarReservaSala(Long idReservaSala) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void criarReservaSala(Integer cdInstituicao, String cdLectivo, Integer cdSala, Integer cdEstado, Timestamp dtReserva, Integer nrAula, Integer cdTipoOcupacao, Integer cdDocente, Integer cdTurma, String observacoes, Integer cdUtilizador) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * This throws as well, so callers that need an OrderByClause for the paged finders must get
	 * one some other way.
	 */
	public OrderByClause getNewOrderByClause(int ascOrDesc) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void updateReservaSala(Long idReservaSala, Integer cdSala, Integer cdEstado, String observacoes) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void associarSituacaoMarcacao(Long idMarcacao, String cdSituacao, Long idSumario, String dsObservacoes) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * Reads periods through the student's enrolments. Institution and year come first, then course
	 * and student.
	 */
	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInscricoesAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno) throws SQLException {
		return periodos.findByInscricoesAluno(cdInstituicao, cdLectivo, codCurso, codAluno);
	}

	/**
	 * Each pair below gives a list of periods from a finder and a single period from the matching
	 * Date finder, with the same arguments.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo, String cdDiscip) throws SQLException {
		return periodos.findAllByInstituicaoAnoDisciplina(cdInstituicao, cdLectivo, cdDiscip);
	}

	public PeriodoHorarioData getAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo, String cdDiscip) throws SQLException {
		return periodos.findAllByInstituicaoAnoDisciplinaDate(cdInstituicao, cdLectivo, cdDiscip);
	}

	/**
	 * The teacher code is a String here, whereas getAulasByDocente takes an Integer.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo, String cdDocente) throws SQLException {
		return periodos.findAllByInstituicaoAnoDocente(cdInstituicao, cdLectivo, cdDocente);
	}

	public PeriodoHorarioData getAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo, String cdDocente) throws SQLException {
		return periodos.findAllByInstituicaoAnoDocenteDate(cdInstituicao, cdLectivo, cdDocente);
	}

	/**
	 * The course code is a String here, while the lesson finders take it as an Integer.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo, String codCurso, String turmaUnica) throws SQLException {
		return periodos.findAllByInstituicaoAnoTurma(cdInstituicao, cdLectivo, codCurso, turmaUnica);
	}

	public PeriodoHorarioData getAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo, String codCurso, String turmaUnica) throws SQLException {
		return periodos.findAllByInstituicaoAnoTurmaDate(cdInstituicao, cdLectivo, codCurso, turmaUnica);
	}

	/**
	 * Dates and hours pass as Strings, so their format is set by the finder.
	 */
	public int getNumeroAula(Integer cdDocente, String anoLect, String periodo, String cdTurma, Long cdDiscip, String dtOcupacao, String hrInicio) throws SQLException {
		return aulas.getNumeroAula(cdDocente, anoLect, periodo, cdTurma, cdDiscip, dtOcupacao, hrInicio);
	}

	/**
	 * countDetalheSumLancado returns int, while countDetalheSumValidacao returns long; the result
	 * types come straight from the finders.
	 */
	public int countDetalheSumLancado(SumariosDataFilter filtro) throws SQLException {
		return aulas.countDetalheSumLancado(filtro);
	}

	public long countDetalheSumValidacao(SumariosDataFilter filtro) throws SQLException {
		return aulas.countDetalheSumariosValidacao(filtro);
	}

	/**
	 * Lists the weekly lessons linked to one summary code.
	 */
	public ArrayList<DetalheAulaData> getAulasBySumario(Integer cdSumario) throws SQLException {
		return aulas.findBySumario(cdSumario);
	}

	/**
	 * This is getDatasOcupacao with a teacher code instead of null.
	 */
	public DetalheAulaData getDatasOcupacaoDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente) throws SQLException {
		return aulas.findDatasOcupacao(cdInstituicao, cdLectivo, cdDocente);
	}

	public int countDetalheAula(SumariosDataFilter filtro) throws SQLException {
		return aulas.countDetalheAula(filtro);
	}

	/**
	 * The count and list for printing take the same filter, so one filter object can serve both
	 * calls.
	 */
	public long countDetalheSumarioToPrint(SumariosDataFilter filtro) throws SQLException {
		return aulas.countDetalheSumarioToPrint(filtro);
	}

	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter filtro) throws SQLException {
		return aulas.findDetalheSumarioToPrint(filtro);
	}

	/**
	 * Unsupported, like the other room lookups.
	 */
	public long countSalas(String cdInstituicao) {
		throw new UnsupportedOperationException("not used by this program");
	}

	/**
	 * One name, two sources. With a period id, this reads the reference timetable. With a date
	 * range, soSumarioPorEscrever and an employee code, the overload below reads weekly lessons.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByTurmaUnica(Integer cdInstituicao, String cdLectivo, Integer codCurso, String turmaUnica, String idPeriodo) throws SQLException {
		return referencia.findByTurmaUnica(cdInstituicao, cdLectivo, codCurso, turmaUnica, idPeriodo);
	}

	public ArrayList<DetalheAulaData> getAulasByTurmaUnica(Integer cdInstituicao, String cdLectivo, Integer codCurso, String turmaUnica, String dtInicial, String dtFinal, Boolean soSumarioPorEscrever, Long cdFuncionario) throws SQLException {
		return aulas.findByTurmaUnica(cdInstituicao, cdLectivo, codCurso, turmaUnica, dtInicial, dtFinal, soSumarioPorEscrever, cdFuncionario);
	}

	/**
	 * Returns the grid's hour rows for the institution and year, from the structure home.
	 */
	public ArrayList<ConfiguracaoHorarioData> getHoras(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return estrutura.findHoras(cdInstituicao, cdLectivo);
	}

	/**
	 * The four-argument form is the five-argument one with idPeriodo set to null; both reach
	 * findByAluno, and the finder decides what null means.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno) throws SQLException {
		return referencia.findByAluno(cdInstituicao, cdLectivo, codCurso, codAluno, null);
	}

	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno, String idPeriodo) throws SQLException {
		return referencia.findByAluno(cdInstituicao, cdLectivo, codCurso, codAluno, idPeriodo);
	}

	/**
	 * With start and end dates as Strings, this six-argument form reads weekly lessons instead of
	 * the reference timetable.
	 */
	public ArrayList<DetalheAulaData> getAulasByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno, String dtInicial, String dtFinal) throws SQLException {
		return aulas.findByAluno(cdInstituicao, cdLectivo, codCurso, codAluno, dtInicial, dtFinal);
	}

	/**
	 * turmasDisciplinas and semTurmasDiscip are passed on as is. idPeriodo is an Integer here but
	 * a String in the other reference-timetable methods.
	 */
	public ArrayList<DetalheHorarioRefData> getHorasByDisciplinasTurmas(Integer cdInstituicao, String cdLectivo, String turmasDisciplinas, String semTurmasDiscip, Integer idPeriodo) throws SQLException {
		return referencia.findByDisciplinasTurmas(cdInstituicao, cdLectivo, turmasDisciplinas, semTurmasDiscip, idPeriodo);
	}

	/**
	 * The four-argument form reads the reference timetable. The six-argument form below, with
	 * dates and a flag, reads weekly lessons.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente, String idPeriodo) throws SQLException {
		return referencia.findByDocente(cdInstituicao, cdLectivo, cdDocente, idPeriodo);
	}

	public ArrayList<DetalheAulaData> getAulasByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente, String dtInicial, String dtFinal, Boolean soSumarioPorEscrever) throws SQLException {
		return aulas.findByDocente(cdInstituicao, cdLectivo, cdDocente, dtInicial, dtFinal, soSumarioPorEscrever);
	}

	/**
	 * The subject code is a Long here, while getAllByInstituicaoAnoDisciplina takes it as a
	 * String.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByDisciplina(Integer cdInstituicao, String cdLectivo, Long codDiscip, Integer codCurso, String idPeriodo) throws SQLException {
		return referencia.findByDisciplina(cdInstituicao, cdLectivo, codDiscip, codCurso, idPeriodo);
	}

	/**
	 * Takes the same turmasDisciplinas String as getHorasByDisciplinasTurmas, so one value can
	 * feed both the periods and the hours.
	 */
	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao, String cdLectivo, String turmasDisciplinas) throws SQLException {
		return periodos.findByInstituicaoAnoDisciplinasTurmas(cdInstituicao, cdLectivo, turmasDisciplinas);
	}
}
