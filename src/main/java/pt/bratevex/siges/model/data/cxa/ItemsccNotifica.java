/*
 * JPA entity that records one notification about an account item. The public constructor fills
 * every column except the key. There are no getters or setters, so instances are only built and
 * persisted.
 */
package pt.bratevex.siges.model.data.cxa;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A notification sent about an account item (CXA.T_ITEMSCC_NOTIFICA): when, of which type, what. */
@Entity
@Table(schema = "CXA", name = "T_ITEMSCC_NOTIFICA")
public class ItemsccNotifica {

	/**
	 * IDENTITY generation leaves the id null until the row is inserted, and the database column
	 * then assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_NOTIFICACAO")
	private Long id;

	@Column(name = "NR_CONTA")
	private Long nrConta;

	@Column(name = "ITEM_CONTA")
	private Long itemConta;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NOTIFICACAO")
	private Date dtNotificacao;

	@Column(name = "CD_TIPO")
	private String tipo;

	@Column(name = "DS_NOTIFICACAO")
	private String descricao;

	/**
	 * JPA needs this no-argument constructor to create the rows it loads; protected access keeps
	 * callers on the full constructor.
	 */
	protected ItemsccNotifica() {
	}

	public ItemsccNotifica(Long nrConta, Long itemConta, Date dtNotificacao, String tipo, String descricao) {
		this.nrConta = nrConta;
		this.itemConta = itemConta;
		this.dtNotificacao = dtNotificacao;
		this.tipo = tipo;
		this.descricao = descricao;
	}
}
