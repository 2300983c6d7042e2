/*
 * Copies a FichaCGDData into the CGD43 form. A table pairs each form field name, inherited from
 * FichaCGDHome, with its value, and one loop writes them. The sex then becomes one of two check
 * boxes.
 */
package model.sia.dao;

import java.io.IOException;
import java.io.InputStream;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;

/**
 * Fills the CGD43 form (template pdf/CGD43.pdf) from a FichaCGDData: the student's person, identity,
 * birthplace, address, contacts, course and member number; the sex as its check box ("Yes"). A null
 * value leaves its field blank.
 */
public class FichaCGDPDFHome extends FichaCGDHome {

	/**
	 * Holds no state of its own; getHome returns this one object to every caller.
	 */
	private static final FichaCGDPDFHome instance = new FichaCGDPDFHome();

	public static FichaCGDPDFHome getHome() {
		return instance;
	}

	@Override
	public void fillFields(AcroFields form, FichaCGDData data) throws IOException, DocumentException {
		// Adding a field means adding one more pair here, with the name from FichaCGDHome and the
		// value from a FichaCGDData getter.
		String[][] fields = { { FIELD_NOME_INTEIRO_ALUNO, data.getNomeIntAluno() }, { FIELD_DATA_NASCIMENTO, data.getDtNascimento() },
				{ FIELD_ESTADO_CIVIL, data.getCdEstadoCivil() }, { FIELD_NR_BI, data.getNrBI() }, { FIELD_DATE_VAL_BI, data.getDtValBI() },
				{ FIELD_ENTIDADE_EMISSAO, data.getEntEmi() }, { FIELD_NUMERO_CONTRIBUINTE, data.getNrContrib() },
				{ FIELD_NOME_MAE, data.getNmMae() }, { FIELD_NOME_PAI, data.getNmPai() }, { FIELD_NACIONALIDADE, data.getNacionalidade() },
				{ FIELD_NAT_PAIS, data.getNaturalidadePais() }, { FIELD_NAT_DISTRITO, data.getNaturalidadeDistrito() },
				{ FIELD_NAT_CONCELHO, data.getNatConcelho() }, { FIELD_NAT_FREGUESIA, data.getNatFreguesia() }, { FIELD_MORADA, data.getMorada() },
				{ FIELD_LOCALIDADE, data.getLocalidade() }, { FIELD_COD_POSTAL, data.getCpPosta() }, { FIELD_SUB_COD_POSTAL, data.getSubCpPostal() },
				{ FIELD_DESC_COD_POSTAL, data.getDescCpPostal() }, { FIELD_DISTRITO, data.getDistrito() }, { FIELD_CONCELHO, data.getConcelho() },
				{ FIELD_FREGUESIA, data.getFreguesia() }, { FIELD_PAIS_RESIDENCIA, data.getPaisResidencia() }, { FIELD_TELEFONE, data.getTelefone() },
				{ FIELD_TELEMOVEL, data.getTelemovel() }, { FIELD_EMAIL, data.getEmail() }, { FIELD_PROFISSAO, data.getProfissao() },
				{ FIELD_SITUACAO_PROFISSIONAL, data.getDescSituacaoProfissionalAluno() }, { FIELD_ENTIDADE_PATRONAL, data.getEntidadePatronal() },
				{ FIELD_CURSO, data.getCurso() }, { FIELD_CD_OFICIAL, data.getCdOficial() }, { FIELD_GRAU_ENSINO, data.getCdGrauEnsino() },
				{ FIELD_ESTABLECIMENTO_ENSINO, data.getEstablEnsino() }, { FIELD_CD_EST_ENSINO, data.getCdEstEnsino() },
				{ FIELD_NUMERO_ALUNO, data.getNrAluno() }, { FIELD_ANO_CURRICULAR, data.getAnoCurricular() },
				{ FIELD_NUMERO_MEMBRO, data.getNrMembro() } };
		// A null skips the field and leaves it as the form had it, while an empty string is
		// written and so blanks the field. setField's boolean result is ignored, so a name the
		// form lacks is passed over.
		for (String[] field : fields)
			if (field[1] != null)
				form.setField(field[0], field[1]);
		// Only an exact "M" or "F" checks a box, so "m" or null checks neither. Calling equals on
		// the literal keeps a null sex from throwing.
		if ("M".equals(data.getSexo()))
			form.setField(FIELD_SEXO_MASC, "Yes");
		else if ("F".equals(data.getSexo()))
			form.setField(FIELD_SEXO_FEM, "Yes");
	}

	public FichaCGDData getDadosFromPDF(InputStream inputStream, Long idAluno, String idAnoLectivo) {
		throw new UnsupportedOperationException("not used by this program");
	}
}
