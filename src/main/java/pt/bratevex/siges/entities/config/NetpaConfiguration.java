package pt.bratevex.siges.entities.config;

import java.util.Properties;

import pt.bratevex.dif.host.Conf;

/**
 * The NetPA settings, from conf/netpa.properties: which profiles a visitor may self-register under
 * (permiteAutoRegistoAlunos, ...Funcionarios, ...Docentes, ...Candidatos: "true" or "false") and
 * whether a visitor found already registered is sent to password recovery
 * (redirectRecuperacaoPasswordQuandoUserJaExiste).
 */
public class NetpaConfiguration {

	private static final NetpaConfiguration instance = new NetpaConfiguration();

	public static NetpaConfiguration getInstance() {
		return instance;
	}

	private static String get(String key) {
		Properties netpa = Conf.get("netpa");
		return netpa.getProperty(key, "false");
	}

	public String getPermiteAutoRegistoAlunos() {
		return get("permiteAutoRegistoAlunos");
	}

	public String getPermiteAutoRegistoFuncionarios() {
		return get("permiteAutoRegistoFuncionarios");
	}

	public String getPermiteAutoRegistoDocentes() {
		return get("permiteAutoRegistoDocentes");
	}

	public String getPermiteAutoRegistoCandidatos() {
		return get("permiteAutoRegistoCandidatos");
	}

	public String getRedirectRecuperacaoPasswordQuandoUserJaExiste() {
		return get("redirectRecuperacaoPasswordQuandoUserJaExiste");
	}
}
