/*
 * Carries one staff row as three text values, filled through setters whose names match the aliases
 * CodFunc, Nome and AbreviaturaNome in the staff queries.
 */
package model.csp.dao;

/**
 * A staff member: code, name and short name.
 */
public class FuncionarioData {

	private String codFunc = null;
	private String nome = null;
	private String abreviaturaNome = null;

	public String getCodFunc() {
		return codFunc;
	}

	public void setCodFunc(String codFunc) {
		this.codFunc = codFunc;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getAbreviaturaNome() {
		return abreviaturaNome;
	}

	public void setAbreviaturaNome(String abreviaturaNome) {
		this.abreviaturaNome = abreviaturaNome;
	}
}
