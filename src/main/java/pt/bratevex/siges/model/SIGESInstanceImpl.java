/*
 * Gives model instances that hand out per-schema holders, each resolving its Hibernate session
 * through getSession when used. The session factory is static and built once under a lock, so
 * every instance shares its settings and mappings. An instance made with a null session falls back
 * to the factory's thread-bound session, which the caller must wrap in a transaction.
 */
package pt.bratevex.siges.model;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.dialect.H2Dialect;

import pt.bratevex.dif.host.Conf;
import pt.bratevex.siges.model.data.cse.Alunos;
import pt.bratevex.siges.model.data.cse.Histalun;
import pt.bratevex.siges.model.data.cse.TableGrausCurso;
import pt.bratevex.siges.model.data.cse.TableSitProf;
import pt.bratevex.siges.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.siges.model.data.siges.TableEstCivil;
import pt.bratevex.siges.model.data.siges.TableInstituic;
import pt.bratevex.siges.model.data.siges.TableNaciona;
import pt.bratevex.siges.model.data.siges.TableTiposId;
import pt.bratevex.siges.model.data.cxa.ItemsccNotifica;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;

/**
 * The SIGES model over Hibernate. One session factory serves every instance: built on first use
 * from conf/database.properties (siges.url, siges.user, siges.password; the driver is the one that
 * takes the URL) with H2's dialect, as the database is the Oracle stand-in over H2. Without a given
 * session an instance uses the thread's current one, which a commit closes.
 */
public class SIGESInstanceImpl implements ISIGESInstance {

	/**
	 * Shared by all instances; set only inside the synchronized sessionFactory method.
	 */
	private static SessionFactory sessionFactory;

	/**
	 * May be null; it is then never closed or replaced by this class.
	 */
	private final Session session;

	public SIGESInstanceImpl(Session session) {
		this.session = session;
	}

	public Session getSession() {
		// The factory is built only here, on the first call that gets no given session.
		return session != null ? session : sessionFactory().getCurrentSession();
	}

	public SIGESDataSets getSIGES() {
		return new SIGESDataSets(this::getSession);
	}

	public CSEDataSets getCSE() {
		return new CSEDataSets(this::getSession);
	}

	public WEBCGDISDataSets getWEBCGDIS() {
		return new WEBCGDISDataSets(this::getSession);
	}

	public CXAModel getCXA() {
		// Takes the instance itself rather than a supplier; CXAModel asks for the session through
		// getSession on each use.
		return new CXAModel(this);
	}

	public SIAOPTICODataSets getSIAOptico() {
		return new SIAOPTICODataSets(this::getSession);
	}

	/**
	 * Synchronized and static, so concurrent first calls build one factory between them.
	 */
	private static synchronized SessionFactory sessionFactory() {
		if (sessionFactory == null) {
			Properties database = Conf.get("database");
			String url = database.getProperty("siges.url");
			StandardServiceRegistryBuilder registry = new StandardServiceRegistryBuilder();
			try {
				// DriverManager finds the registered driver that accepts this URL; if none does it
				// throws, and the factory stays null so a later call tries again.
				registry.applySetting(AvailableSettings.DRIVER, DriverManager.getDriver(url).getClass().getName());
			} catch (SQLException e) {
				// Wrapped unchecked so getSession callers need not handle SQLException.
				throw new IllegalStateException("No JDBC driver takes " + url, e);
			}
			// A missing user or password becomes an empty string rather than null.
			registry.applySetting(AvailableSettings.URL, url)
					.applySetting(AvailableSettings.USER, database.getProperty("siges.user", ""))
					.applySetting(AvailableSettings.PASS, database.getProperty("siges.password", ""))
					.applySetting(AvailableSettings.DIALECT, H2Dialect.class.getName())
					.applySetting(AvailableSettings.CURRENT_SESSION_CONTEXT_CLASS, "thread");
			// Only these classes are mapped; a new entity must be added here before any data set
			// can query it.
			sessionFactory = new MetadataSources(registry.build()).addAnnotatedClass(TableEstCivil.class)
					.addAnnotatedClass(TableInstituic.class).addAnnotatedClass(TableTiposId.class)
					.addAnnotatedClass(Individuo.class).addAnnotatedClass(TableGrausCurso.class)
					.addAnnotatedClass(Alunos.class).addAnnotatedClass(Histalun.class)
					.addAnnotatedClass(IntegratorLog.class).addAnnotatedClass(TableNaciona.class).addAnnotatedClass(TableSitProf.class)
					.addAnnotatedClass(MatriculasSiaOpt.class).addAnnotatedClass(ItemsccNotifica.class).buildMetadata().buildSessionFactory();
		}
		// Reached with a non-null factory, as a failed build throws before this point.
		return sessionFactory;
	}
}
