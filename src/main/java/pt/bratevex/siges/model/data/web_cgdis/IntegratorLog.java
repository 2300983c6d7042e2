/*
 * JPA entity for one log row of a send to the remote IES service. Every column except the id has a
 * setter, so callers fill the row, attach the student's Histalun and persist it. The database
 * supplies the id on insert. Result and viewed are boxed Character flags, so an unset column reads
 * as null rather than a default.
 */
package pt.bratevex.siges.model.data.web_cgdis;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import pt.bratevex.siges.model.data.cse.Histalun;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * A send of a student's data to the CGD IES service (WEB_CGDIS.T_INTEGRATOR_LOG): when, its result
 * ('S' success, 'F' failure), whether it was read ('Y'/'N'), the reason and the student's history.
 */
@Entity
@Table(name = "T_INTEGRATOR_LOG", schema = "WEB_CGDIS")
public class IntegratorLog implements IBeanAttributes {

	/**
	 * There is no setter: under IDENTITY generation this value stays null until the insert assigns
	 * it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LOG_DATE")
	private Date logDate;

	/**
	 * Compare with equals, because the boxed value can be null and unboxing a null would throw.
	 */
	@Column(name = "LOG_RESULT")
	private Character logResult;

	@Column(name = "VIEWED")
	private Character viewed;

	@Column(name = "REASON")
	private String reason;

	/**
	 * Each join column names the same column on both sides. Renaming one side without the other
	 * breaks the link to the student's history row.
	 */
	@ManyToOne
	@JoinColumns({ @JoinColumn(name = "CD_LECTIVO", referencedColumnName = "CD_LECTIVO"),
			@JoinColumn(name = "CD_CURSO", referencedColumnName = "CD_CURSO"),
			@JoinColumn(name = "CD_ALUNO", referencedColumnName = "CD_ALUNO") })
	private Histalun histalun;

	public Long getId() {
		return id;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public Character getLogResult() {
		return logResult;
	}

	public void setLogResult(Character logResult) {
		this.logResult = logResult;
	}

	public Character getViewed() {
		return viewed;
	}

	public void setViewed(Character viewed) {
		this.viewed = viewed;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Histalun getHistalun() {
		return histalun;
	}

	public void setHistalun(Histalun histalun) {
		this.histalun = histalun;
	}
}
