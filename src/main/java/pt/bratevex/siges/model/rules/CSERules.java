package pt.bratevex.siges.model.rules;

import org.hibernate.Session;

import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.siges.Individuo;

/** Business rules of the CSE data, made by IRulesManager with the SIGES instance they read. */
public class CSERules {

	private final ISIGESInstance siges;

	public CSERules(ISIGESInstance siges) {
		this.siges = siges;
	}

	/** Whether the person's nationality is other than Portuguese (ISO PT); a person with none counts as Portuguese. */
	public boolean isNacionalidadeEstrangeira(Long idIndividuo) {
		Session session = siges.getSession();
		boolean active = session.getTransaction().isActive();
		if (!active)
			session.beginTransaction();
		try {
			Individuo individuo = session.get(Individuo.class, idIndividuo);
			return individuo.getTableNacionaByCdNaciona() != null && !"PT".equals(individuo.getTableNacionaByCdNaciona().getIso());
		} finally {
			if (!active)
				session.getTransaction().commit();
		}
	}
}
