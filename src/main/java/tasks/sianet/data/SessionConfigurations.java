package tasks.sianet.data;

import java.sql.SQLException;

import model.sia.dao.SIAConfigurationData;
import model.sia.dao.SIAFactoryHome;
import tasks.DIFRequest;
import tasks.taskexceptions.sianet.SIANetException;

/** The SIA settings as the enrolment steps read them (flags 'S' are true), from SIA_OPTICO.T_CONFIG_SIA_OPTICO. */
public class SessionConfigurations {

	private final SIAConfigurationData data;

	public SessionConfigurations(SIAConfigurationData data) {
		this.data = data;
	}

	/** The settings as the database has them now; a failure to read them stops the request's step. */
	public static SessionConfigurations load(DIFRequest request) {
		try {
			return new SessionConfigurations(SIAFactoryHome.getFactory().getSIAConfigurations());
		} catch (SQLException e) {
			throw new SIANetException("Erro a obter a configuração do SIA", e, request);
		}
	}

	/** The year being enrolled. */
	public String getAnoLectivo() {
		return data.getAnoLectivo();
	}

	/** The period being enrolled. */
	public String getPeriodo() {
		return data.getPeriodo();
	}

	/** 'M' when enrolment is by ECTS modules. */
	public String getEctsModular() {
		return data.getEctsModular();
	}

	/** How fee debts are checked ('R': a debt stops the registration). */
	public String getTipoValidacaoDivida() {
		return data.getTipoValidacaoDivida();
	}

	public boolean isIgnorarPrenchimentoBoletimMatricula() {
		return "S".equals(data.getIgnorarPrenchBoletimMatr());
	}

	public boolean isTornarDefinitivas() {
		return "S".equals(data.getTornarDefenitivas());
	}

	public boolean isRejeitarInscricoes() {
		return "S".equals(data.getRejeitarInscricao());
	}

	public boolean isCalculaPropinasSemValidacao() {
		return "S".equals(data.getCalculaPropinasSemValidacao());
	}

	public boolean isCopiarHistorico() {
		return "S".equals(data.getCopiarHistorico());
	}

	public boolean isGerarCC() {
		return "S".equals(data.getGerarCC());
	}

	public boolean isGerarPropinas() {
		return "S".equals(data.getGerarPropinas());
	}

	public boolean isAtribuirRefMB() {
		return "S".equals(data.getAtribuirRefMB());
	}

	public boolean isGerarFactura() {
		return "S".equals(data.getGerarFactura());
	}

	public boolean isGerarFacturaPrest() {
		return "S".equals(data.getGerarFacturaPrest());
	}
}
