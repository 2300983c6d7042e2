/*
 * Declares the abstract reader that turns a filled PDF form into a FichaCGDData, plus public
 * string constants holding the form's AcroForm field names. A command-line main checks a new
 * version of the form against CAMPOS_PDF, the reference list of field names that the static block
 * fills when the class loads. It reads the new form with iText and reports the names it adds and
 * the names it no longer has. It also reports which of those missing names are still the value of
 * some public FIELD_ constant, found by reflection over the class's public fields. Results go to
 * standard output.
 */
package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import model.pdf.dao.PdfHome;
import pt.bratevex.dif.host.Conf;

public abstract class FichaCGDHome extends PdfHome<FichaCGDData>{
	
	/**
	 * Protected, so the reflection scan in main, which sees only public fields, skips it.
	 */
	protected final Class<FichaCGDData> DATA_OBJECT_CLASS = FichaCGDData.class;
	
	/**
	 * Each constant holds an AcroForm field name of the form. main reads every public field whose
	 * name starts with FIELD_ and casts it to String, so a new constant must keep that prefix and
	 * type to be checked.
	 */
	public static String FIELD_NOME_INTEIRO_ALUNO = "T_NomeComp";
	public static String FIELD_PROFISSAO = "T_Prof";
	public static String FIELD_DATE_VAL_BI = "Cod_data_2";
	public static String FIELD_IES = "T_IES";
	public static String FIELD_CURSO = "T_Curso"; 
	public static String FIELD_CD_OFICIAL = "T_Cod_Curso";
	public static String FIELD_GRAU_ENSINO = "T_GrauEns";
	public static String FIELD_GRUPO = "T_Grupo";
	public static String FIELD_NUMERO_ALUNO = "T_NumAuno";
	/**
	 * FIELD_NUMERO_MEMBRO and FIELD_MEMBER_NUMBER further down both hold "T_NMem", so they name
	 * the same form field.
	 */
	public static String FIELD_NUMERO_MEMBRO = "T_NMem";
	public static String FIELD_ANO_CURRICULAR = "T_AnoCurr";
	public static String FIELD_ESTABLECIMENTO_ENSINO = "T_EstEns";
	public static String FIELD_CD_EST_ENSINO = "T_Cod_EstEns";
	public static String FIELD_NR_BI = "T_DocIdent";
	public static String FIELD_NACIONALIDADE = "T_PaisRes";
	public static String FIELD_ENTIDADE_EMISSAO = "T_EntEmiss_Pais";
	public static String FIELD_NUMERO_CONTRIBUINTE = "NIF1";
	public static String FIELD_NOME_ISIC = "T_NCartao";
	public static String FIELD_NOME_MAE = "T_NomeMae";
	public static String FIELD_NOME_PAI = "T_NomePai";
	public static String FIELD_DATA_NASCIMENTO = "Cod_data_1";
	public static String FIELD_NAT_PAIS = "T_NatPais";
	public static String FIELD_NAT_DISTRITO = "T_Naturali";
	public static String FIELD_NAT_CONCELHO = "T_NatConc";
	public static String FIELD_NAT_FREGUESIA = "T_NatFreg";
	public static String FIELD_LOCALIDADE = "T_Localid01";
	public static String FIELD_MORADA = "T_Morada01";
	public static String FIELD_DESC_COD_POSTAL = "T_Localid02_1";
	public static String FIELD_COD_POSTAL = "T_CodPos01";
	public static String FIELD_BAIRRO_FISCAL = "T_CodFIn";	
	public static String FIELD_SUB_COD_POSTAL = "T_CodPos03_1";	
	public static String FIELD_TELEFONE = "T_Telef";
	public static String FIELD_TELEMOVEL = "T_Telem";
	public static String FIELD_EMAIL = "T_Email";
	public static String FIELD_SITUACAO_PROFISSIONAL = "T_SitProf";
	public static String FIELD_ENTIDADE_PATRONAL = "T_Patron";
	public static String FIELD_MEMBER_CATEGORY = "T_CatMem";
	public static String FIELD_MEMBER_NUMBER = "T_NMem";
	public static String FIELD_DATE_FIM = "Cod_data_fim";
	public static String FIELD_MORADA_CORRESPONDENCIA = "T_Morada02";
	public static String FIELD_LOCALIDADE_CORRESPONDENCIA = "T_Localid02";
	/**
	 * "T_Localid03" is shared with FIELD_DESC_COD_POSTAL_CORRESPONDENCIA, and "T_CodPos04" is held
	 * by both FIELD_COD_POSTAL_CORRESPONDENCIA and FIELD_SUB_COD_POSTAL_CORRESPONDENCIA.
	 */
	public static String FIELD_LOCALIDADE_CORRESPONDENCIA_POST = "T_Localid03";
	public static String FIELD_COD_POSTAL_CORRESPONDENCIA = "T_CodPos04";
	public static String FIELD_DESC_COD_POSTAL_CORRESPONDENCIA = "T_Localid03";
	public static String FIELD_SUB_COD_POSTAL_CORRESPONDENCIA = "T_CodPos04";
	public static String FIELD_PAIS_RESIDENCIA = "T_Pais_Coresp";
	public static String FIELD_MORADA_FISCAL_CHECK = "CB_21";
	public static String FIELD_MORADA_RESIDENCIA_CHECK = "CB_20";
	public static String FIELD_CONCELHO_CORRESPONDENCIA = "T_CodPos_Conc";
	public static String FIELD_FREGUESIA_CORRESPONDENCIA = "T_CodPos_Freg";
	public static String FIELD_DISTRITO_CORRESPONDENCIA = "T_CodPos_Dist";
	public static String FIELD_CONCELHO = "T_Conc";
	public static String FIELD_DISTRITO = "T_Distrito";
	public static String FIELD_FREGUESIA = "T_Freguesia";
	public static String FIELD_PAIS_MORADA_SECUNDARIA = "T_Pais_";
	
	/**
	 * main checks for removal only the names in CAMPOS_PDF, which does not list RB_6. If a new
	 * form lacks RB_6, nothing is reported; if a form has it, it is listed among the new fields.
	 */
	public static String FIELD_OPCAO_BANCARIA_SIM = "RB_6";
	public static String FIELD_OPCAO_BANCARIA_NAO = "CB_2";
	public static String FIELD_CAIXA_DIRECTA = "CB_1";
	public static String FIELD_CARTAO_DEBITO = "CB_0";
	public static String FIELD_CARTAO_ISIC = "CB_3";
	
	public static String FIELD_TRABALHO_CONTA_OUTREM = "CB_0_7";
	public static String FIELD_TRABALHO_CONTA_PROPRIA = "CB_0_6";
	public static String FIELD_TRABALHO_CONTA_OUTRA_DESC = "T_TOutra";
	public static String FIELD_ESTADO_CIVIL = "CB_EstCivil01";
	public static String FIELD_SEXO_FEM = "CB_0_1";
	public static String FIELD_SEXO_MASC = "CB_0_0";
	public static String FIELD_ESTUDANTE_TRABALHADOR_SIM = "CB_0_5";
	public static String FIELD_ESTUDANTE_TRABALHADOR_NAO = "CB_0_4";

	/**
	 * Takes the filled form as an InputStream together with idAluno and idAnoLectivo; the broad
	 * throws Exception leaves the failure types to each implementation.
	 */
	public abstract FichaCGDData getDadosFromPDF(InputStream inputStream, Long idAluno, String idAnoLectivo) throws Exception;
	
	/**
	 * Reference list of field names that main compares a new form against, filled once by the
	 * static block during class initialization, before main runs. Being private, it is not picked
	 * up by the getFields scan in main.
	 */
	private static List<String> CAMPOS_PDF = new ArrayList<String>();

	// Compares the fields of a new PDF form against the known field list and reports added and removed fields
	public static void main(String[] args) throws IOException, IllegalArgumentException, IllegalAccessException {
		
		// The new form's path: the first argument, else fichaCGD.novoPDF in conf/sia.properties.
		String pathToNewPDF = args.length > 0 ? args[0] : Conf.get("sia").getProperty("fichaCGD.novoPDF");

		// Opens the form from the given file path; a file that cannot be read or parsed ends main
		// with an IOException.
		PdfReader reader = new PdfReader(pathToNewPDF);
		// getFields maps each AcroForm field name to its field entry; only the keys are used
		// below.
		AcroFields form = reader.getAcroFields();
		
		List<String> camposNovos = new ArrayList<String>();
		List<String> camposEliminados = new ArrayList<String>();
		List<String> camposEliminadosReferenciados = new ArrayList<String>();
		
		// First pass: a name present in the new form but absent from CAMPOS_PDF counts as new.
		// Both contains and the later containsKey compare case-sensitively.
		for(Object fieldId : form.getFields().keySet()) {
			if(!CAMPOS_PDF.contains(fieldId)) {
				camposNovos.add((String) fieldId);
			}
		}
		
		// Second pass walks CAMPOS_PDF in insertion order, so a name listed twice is visited
		// twice. If Cod_data_2 is missing, it lands in camposEliminados twice and, since it
		// matches FIELD_DATE_VAL_BI, in camposEliminadosReferenciados twice.
		for(String key : CAMPOS_PDF) {
			if(!form.getFields().containsKey(key)) {
				camposEliminados.add(key);
				// getFields returns only public fields, inherited ones included, and the FIELD_
				// prefix test then narrows them to the constants.
				for(Field field : FichaCGDHome.class.getFields()) {
					if(field.getName().startsWith("FIELD_")) {
						// The fields are static, so the object passed to get is ignored; a public
						// FIELD_ field that was not a String would fail this cast.
						String value = (String)field.get(field);
						// Unlike the two passes above, this match ignores case. Example: a new
						// form without T_NMem puts it in camposEliminados, then
						// FIELD_NUMERO_MEMBRO matches it and it is added to
						// camposEliminadosReferenciados.
						if(value.equalsIgnoreCase(key)) {
							camposEliminadosReferenciados.add(key);
							// Stops at the first matching constant, so T_NMem, held by two
							// constants, is added once per list entry rather than twice.
							break;
						}
					}
				}
			}
		}
		
		// Prints three sections; each count is always printed, and the list follows in
		// List.toString form only when it is non-empty.
		System.out.println("Análise do PDF: " + pathToNewPDF);
		
		System.out.println("--------------------");
		System.out.println("Total de novos campos: " + camposNovos.size());
		if(camposNovos.size() > 0) {
			System.out.println(camposNovos);
		}
		
		System.out.println("--------------------");
		System.out.println("Total de campos eliminados: " + camposEliminados.size());
		if(camposEliminados.size() > 0) {
			System.out.println(camposEliminados);
		}	
		
		System.out.println("--------------------");
		System.out.println("Total de campos eliminados referenciados: " + camposEliminadosReferenciados.size());
		if(camposEliminadosReferenciados.size() > 0) {
			System.out.println(camposEliminadosReferenciados);
		}
	}
	
	static {
		// Insertion order here sets the order of camposEliminados. The list includes names no
		// constant refers to, such as Button2 and T_CIRS, which can be reported as removed but
		// never as referenced.
		CAMPOS_PDF.add("T_Curso");
		CAMPOS_PDF.add("T_Email");
		CAMPOS_PDF.add("T_CodPos_Freg");
		CAMPOS_PDF.add("Cod_data_0");
		CAMPOS_PDF.add("CB_0_7");
		CAMPOS_PDF.add("T_Telef");
		CAMPOS_PDF.add("T_Telem");
		CAMPOS_PDF.add("T_CodFIn");
		CAMPOS_PDF.add("T_NomeMae");
		CAMPOS_PDF.add("CB_9");
		CAMPOS_PDF.add("T_CodPos_Dist");
		CAMPOS_PDF.add("CB_0_1");
		CAMPOS_PDF.add("T_Prof");
		CAMPOS_PDF.add("T_CodPos02");
		CAMPOS_PDF.add("T_Cod_EstEns");
		CAMPOS_PDF.add("CB_0_0");
		CAMPOS_PDF.add("T_Morada02");
		CAMPOS_PDF.add("T_Localid03");
		CAMPOS_PDF.add("T_NatFreg");
		CAMPOS_PDF.add("T_IES");
		CAMPOS_PDF.add("T_Patron");
		CAMPOS_PDF.add("CB_0");
		CAMPOS_PDF.add("CB_0_3");
		CAMPOS_PDF.add("CB_6");
		CAMPOS_PDF.add("CB_1");
		CAMPOS_PDF.add("T_CatMem");
		CAMPOS_PDF.add("NIF1");
		CAMPOS_PDF.add("T_NatPais");
		CAMPOS_PDF.add("CB_0_6");
		CAMPOS_PDF.add("T_AnoCurr");
		CAMPOS_PDF.add("CB_0_5");
		CAMPOS_PDF.add("CB_0_4");
		CAMPOS_PDF.add("CB_5");
		CAMPOS_PDF.add("T_NatConc");
		CAMPOS_PDF.add("T_NomeComp");
		CAMPOS_PDF.add("CB_2");
		CAMPOS_PDF.add("T_Conc");
		CAMPOS_PDF.add("T_CodPos01");
		CAMPOS_PDF.add("T_CodPos_Conc");
		CAMPOS_PDF.add("T_GrauEns");
		CAMPOS_PDF.add("CB_0_2");
		CAMPOS_PDF.add("T_Localid01");
		CAMPOS_PDF.add("T_EntEmiss_Pais");
		CAMPOS_PDF.add("T_NomePai");
		CAMPOS_PDF.add("Cod_data_1");
		CAMPOS_PDF.add("T_NumAuno");
		CAMPOS_PDF.add("T_Morada01");
		CAMPOS_PDF.add("T_DocIdent");
		CAMPOS_PDF.add("Button2");
		CAMPOS_PDF.add("CB_0_8");
		CAMPOS_PDF.add("Cod_data_2");
		CAMPOS_PDF.add("CB_3");
		CAMPOS_PDF.add("T_ONQual");
		CAMPOS_PDF.add("CB_4");
		CAMPOS_PDF.add("CB_0_9");
		CAMPOS_PDF.add("T_NCartao");
		CAMPOS_PDF.add("T_Grupo");
		CAMPOS_PDF.add("T_PaisRes");
		CAMPOS_PDF.add("T_EstEns");
		CAMPOS_PDF.add("CB_7");
		CAMPOS_PDF.add("T_SitProf");
		CAMPOS_PDF.add("T_Cod_Curso");
		CAMPOS_PDF.add("T_Naturali");
		CAMPOS_PDF.add("CB_EstCivil01");
		CAMPOS_PDF.add("CB_8");
		CAMPOS_PDF.add("T_CIRS");
		CAMPOS_PDF.add("T_NMem");
		CAMPOS_PDF.add("T_Freguesia");
		CAMPOS_PDF.add("T_Distrito");
		CAMPOS_PDF.add("T_CodPos04");
		CAMPOS_PDF.add("T_CodPos03_1");
		CAMPOS_PDF.add("T_Localid02_1");
		CAMPOS_PDF.add("T_Localid02");
		CAMPOS_PDF.add("CB_0_4_10");
		CAMPOS_PDF.add("T_Cargo");
		CAMPOS_PDF.add("CB_0_5_10");
		CAMPOS_PDF.add("T_Entidade");
		CAMPOS_PDF.add("CB_0_5_0");
		CAMPOS_PDF.add("CB_0_4_0");
		CAMPOS_PDF.add("CB_20");
		CAMPOS_PDF.add("CB_22");
		CAMPOS_PDF.add("CB_21");
		CAMPOS_PDF.add("CGD-CaiGerDep");
		CAMPOS_PDF.add("T_Pais_");
		// Cod_data_2 was already added earlier in this block; this second entry makes the second
		// pass in main handle it twice.
		CAMPOS_PDF.add("Cod_data_2");
		CAMPOS_PDF.add("CB_Cart_ISIC");
		CAMPOS_PDF.add("CB_Abert_C_PS");
		CAMPOS_PDF.add("CB_Cart_M_Pack");
		CAMPOS_PDF.add("CB_Ad_Caixadir");
		CAMPOS_PDF.add("CB_Abert_C_Pou");
		CAMPOS_PDF.add("CB_Ad_Cart");
		CAMPOS_PDF.add("CB_Cart_M_CIU");
		CAMPOS_PDF.add("T_Pais_Coresp");
	}

}
