package pt.bratevex.siges.model.data.sia_optico;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/**
 * A registration (SIA_OPTICO.T_MATRICULAS): its state ('P' provisional, 'E' choosing classes, 'D'
 * definitive) and whether the student lets the data go to CGD ('S'/'N').
 */
@Entity
@Table(name = "T_MATRICULAS", schema = "SIA_OPTICO")
public class MatriculasSiaOpt implements IBeanAttributes {

	@EmbeddedId
	private MatriculasSiaOptId id;

	@Column(name = "CD_ESTADO")
	private Character codeEstado;

	@Column(name = "PERMITE_ENVIO_DADOS_CGD")
	private String permiteEnvioDadosCgd;

	public MatriculasSiaOptId getId() {
		return id;
	}

	public Character getCodeEstado() {
		return codeEstado;
	}

	public void setCodeEstado(Character codeEstado) {
		this.codeEstado = codeEstado;
	}

	public String getPermiteEnvioDadosCgd() {
		return permiteEnvioDadosCgd;
	}

	public void setPermiteEnvioDadosCgd(String permiteEnvioDadosCgd) {
		this.permiteEnvioDadosCgd = permiteEnvioDadosCgd;
	}
}
