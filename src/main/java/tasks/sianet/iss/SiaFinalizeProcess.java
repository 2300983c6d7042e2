/*
 * Finalizes one enrolment session according to the flags in a SessionConfigurations, and may then
 * push the student's data to an external service. execute either runs the validated path through
 * SIAFactoryHome.validaMatricula or the unvalidated path, which only runs validaPreHistorico and
 * abrirContas when isCalculaPropinasSemValidacao is set. The external send happens only when
 * validation returned no errors, the session authorizes it, CGDISConfigurations is active and the
 * MatriculasSiaOpt record has state 'D'. sendDataToCGDWS reads the student's history inside a
 * transaction it opens only if none is active, then fills a CGDIESRequest from student, course and
 * mapping data. Both fields are set once by the constructor and only read afterwards.
 */
package tasks.sianet.iss;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.sia.dao.FichaCGDData;
import model.sia.dao.SIAFactoryHome;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Session;

import pt.bratevex.cgd.CGDIESRequest;
import pt.bratevex.cgd.CGDIESWebService;
import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.iss.IProcess;
import pt.bratevex.iss.ProcessResults;
import pt.bratevex.siges.SIGESException;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.Histalun;
import pt.bratevex.siges.model.data.sia_optico.MatriculasSiaOpt;

import services.caixaiu.cgd.wingman.iesservice.ObjectFactory;

import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;

import util.dateutils.DateConverter;

public class SiaFinalizeProcess implements IProcess
{
	/**
	 * Supplies the course, student, lectivo, matricula and anoSemestre codes used by every
	 * database call and by the outgoing request.
	 */
	private SessionMatricula sessionMatricula;
	/**
	 * Flags that decide which steps execute runs, plus the year and period passed to the
	 * validation calls.
	 */
	private SessionConfigurations siaConfigurations;
	
	/**
	 * Neither argument is checked for null; a null one makes execute fail inside its try block,
	 * which prints the trace and returns results with no entry.
	 */
	public SiaFinalizeProcess(SessionConfigurations siaConfigurations, SessionMatricula sessionMatricula) 
	{
		setSiaConfigurations(siaConfigurations);
		setSessionMatricula(sessionMatricula);
	}
	
	/**
	 * Errors from either path are stored under a key built from getCdMatricula() + getCdLectivo();
	 * if any exception escapes the inner steps, the trace is printed and the returned
	 * ProcessResults has no entry at all.
	 */
	@Override
	public ProcessResults execute() 
	{
		ProcessResults pr = new ProcessResults();
		ArrayList<String> resultErrors = new ArrayList<>();
		try
		{
			if (getSiaConfigurations().isTornarDefinitivas())
			{
				// An empty list means the matricula passed validation; any entries are the
				// messages returned by validaMatricula.
				resultErrors = finalizaComValidacao();
				//caso a validacao contra o SIA falhe e nao seja opcao rejeitar os que nao forem validados 
				//mas que acertar propinas
				if (resultErrors.size() > 0 && !getSiaConfigurations().isRejeitarInscricoes() && getSiaConfigurations().isCalculaPropinasSemValidacao())
				{
					// The list returned here is discarded, so the result still reports the
					// validation errors even though accounts may have been opened.
					finalizaSemValidacao();
				}
				// When the fallback above ran, resultErrors is non-empty, so a failed validation
				// never leads to the external send.
				if (resultErrors.isEmpty() && getSessionMatricula().getAutorizaEnvioWSCGD() 
					&& (CGDISConfigurations.getInstance().getActive()) )
				{
					// Stays false if the lookup below throws, which skips the send.
					boolean isDefinitiva = false;
					
					try{
						ISIGESInstance sigesInstance = DIFIoCRegistry.getRegistry().getImplementation(
								ISIGESInstanceInitializer.class).getSIGESInstance(null);
										
						Query<MatriculasSiaOpt> query = sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().query();
						// The lectivo code is compared as given; the matricula number is
						// concatenated with an empty string to turn it into text, e.g. 123 becomes
						// "123".
						query = query.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS,getSessionMatricula().getCdLectivo()));
						query = query.addFilter(new Filter("id.numberMatricula", FilterType.EQUALS, getSessionMatricula().getCdMatricula() + ""));
						// Any exception from this query or from reading the state is caught below
						// and only printed.
						MatriculasSiaOpt matricula = query.singleValue();
						
						// Only state code 'D' allows the send; every other code skips it silently.
						isDefinitiva = (matricula.getCodeEstado() == 'D');
					}catch (Exception e) {
						e.printStackTrace();
					}
					if (isDefinitiva)
					{
						// Exceptions thrown while building or sending the request reach the outer
						// catch, so setResult is skipped for this matricula.
						sendDataToCGDWS();
					}
				}
			}
			else
			{
				// Without tornarDefinitivas no validation happens; the returned list is empty
				// unless isCalculaPropinasSemValidacao is set and abrirContas reports something.
				resultErrors = finalizaSemValidacao();
			}
			pr.setResult(getSessionMatricula().getCdMatricula() + getSessionMatricula().getCdLectivo(), resultErrors);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return pr;
	}

	/**
	 * Arguments are positional and must follow validaMatricula's parameter order exactly,
	 * including the nulls and the two trailing false literals; its list is returned unchanged.
	 */
	private ArrayList<String>  finalizaComValidacao() throws SQLException 
	{
		/* Ver utilização do parâmetro simulação a null */
		return SIAFactoryHome.getFactory().validaMatricula(getSiaConfigurations().isCopiarHistorico(), getSiaConfigurations().getAnoLectivo(), getSiaConfigurations().getPeriodo(), getSessionMatricula().getCdCurso(), getSessionMatricula().getCdAluno(), null, null, null,
				getSiaConfigurations().isGerarCC(), getSiaConfigurations().isGerarPropinas(), getSiaConfigurations().isAtribuirRefMB(), null,
				getSiaConfigurations().isGerarFactura(), getSiaConfigurations().isGerarFacturaPrest(), /* Todo: remover parâmetro de função do SIA*/ false, /*Todo: remover parâmetro de função do SIA*/ false);
	}
	
	/**
	 * validaPreHistorico must run before abrirContas, whose list becomes the result; with the flag
	 * off, no call is made and an empty list is returned.
	 */
	private ArrayList<String>  finalizaSemValidacao() throws SQLException
	{
		ArrayList<String> result = new ArrayList<>();
		
		//se for setado calcular propinas sem validar contas. 
		if (getSiaConfigurations().isCalculaPropinasSemValidacao())
		{
			// The return value of this call is ignored.
			SIAFactoryHome.getFactory().validaPreHistorico(getSiaConfigurations().getAnoLectivo(), getSessionMatricula().getCdCurso(), 
															getSessionMatricula().getCdAluno(), getSiaConfigurations().isCopiarHistorico());
			result = SIAFactoryHome.getFactory().abrirContas(getSiaConfigurations().getAnoLectivo(), getSessionMatricula().getCdCurso(), getSessionMatricula().getCdAluno());	
		}
		return result;
	}
	
	private SessionMatricula getSessionMatricula() 
	{
		return sessionMatricula;
	}

	private SessionConfigurations getSiaConfigurations() 
	{
		return siaConfigurations;
	}
	
	/**
	 * Sends nothing unless the history lookup succeeds and yields a non-null Histalun. Each
	 * optional field is set only when its source value is non-empty, so absent data leaves the
	 * request's defaults in place.
	 */
	private void sendDataToCGDWS() 
			throws SQLException, ParseException, DatatypeConfigurationException, DataSetException, SIGESException
	{
		ISIGESInstance sigesInstance = null;
		Session session = null;
		Histalun histalun = null;
		// Records whether the caller already had a transaction, so commit and rollback only touch
		// a transaction this method began.
		boolean wasActive = false;

		try
		{
			sigesInstance = DIFIoCRegistry.getRegistry().getImplementation(
					ISIGESInstanceInitializer.class).getSIGESInstance(null);
					
			session = sigesInstance.getSession();
			wasActive = session.getTransaction().isActive();
			if (!wasActive) 
			{
				session.beginTransaction();
			}
			histalun = sigesInstance.getCSE().getHistalunDAO().getHistoricoByAlunoAndLectivoCurricular (Long.valueOf(sessionMatricula.getCdCurso()), sessionMatricula.getCdAluno(), sessionMatricula.getCdLectivo());
			
			if (!wasActive) 
			{
				session.getTransaction().commit();
			}
		}
		catch (Exception e) 
		{
			// A failed history lookup is printed, not rethrown. histalun stays null and the send
			// below is skipped.
			e.printStackTrace();
			// session can still be null here if the instance lookup itself threw.
			if (session != null && !wasActive) 
			{
				session.getTransaction().rollback();
			}
		}
		
		if (histalun != null)
		{
			CGDIESRequest cgdRequest = new CGDIESRequest();
			ObjectFactory objectFactory = new ObjectFactory();
			AlunoData aluno = CSEFactoryHome.getFactory().getAlunoWithDistrConcFreg(getSessionMatricula().getCdCurso(), getSessionMatricula().getCdAluno());
			
			CursoData cursoData = CSEFactoryHome.getFactory().getCurso(getSessionMatricula().getCdCurso());
			
			// The year is concatenated with an empty string to pass it as text; the other values
			// come from the student and course records just loaded.
			FichaCGDData ficha = new FichaCGDData(aluno, cursoData, null, null, "NR_BI", cursoData.getCdGrauForm(), sessionMatricula.getAnoSemestre() + "");
			
			// The institution code is translated through the mapping table; when there is no
			// mapping or it is empty, the configured IES is used instead.
			String mappedInstituicao = CGDIESWebService.getMappedInstitutions().get(cursoData.getCdInstituic());
			if (StringUtils.isNotEmpty(mappedInstituicao))
			{
				cgdRequest.getClient().setIES(mappedInstituicao);
			}
			else
			{
				cgdRequest.getClient().setIES(CGDISConfigurations.getInstance().getIes());
			}
			cgdRequest.getClient().setMemberCategoryCode(CGDISConfigurations.getInstance().getMemberCategoryCode());
			
			// The client group is always the fixed value "1".
			JAXBElement<String> jaxbElementClientGroup = objectFactory.createClientGroup("1");
			cgdRequest.getClient().setGroup(jaxbElementClientGroup);
			
			cgdRequest.getClient().setMemberNumber(ficha.getIdAluno());

			cgdRequest.getPerson().setName(ficha.getNomeIntAluno());
			
			if (StringUtils.isNotEmpty(ficha.getEmail())){
				JAXBElement<String> jaxbElementEmail = objectFactory.createPersonEmail(ficha.getEmail());
				cgdRequest.getPerson().setEmail(jaxbElementEmail);
			}
			
			//verificar Gender - Dúvidas 
			JAXBElement<String> jaxbElementGender = objectFactory.createPersonGenderCode("X");
			// The gender stays "X" unless the value is exactly "M" or "F"; lower-case or other
			// codes keep "X".
			if (StringUtils.isNotEmpty(ficha.getSexo()) && ficha.getSexo() != null && !ficha.getSexo().equals("")){
				if (ficha.getSexo().equals("M")){
					jaxbElementGender = objectFactory.createPersonGenderCode("M");
				}
				else if (ficha.getSexo().equals("F")){
					jaxbElementGender = objectFactory.createPersonGenderCode("F");
				}
			}			
			cgdRequest.getPerson().setGenderCode(jaxbElementGender);
			
			if (StringUtils.isNotEmpty(ficha.getDtNascimento())){
				GregorianCalendar c = new GregorianCalendar();
				// The birth date text must be in yyyy/MM/dd form, e.g. "2001/03/15".
				c.setTime(DateConverter.stringToDate(ficha.getDtNascimento(),"yyyy/MM/dd"));
				// A new DatatypeFactory is created for each conversion; the calendar carries the
				// default time zone of GregorianCalendar.
				XMLGregorianCalendar dtNasc = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
				cgdRequest.getPerson().setBirthDate(dtNasc);			
			}
			
			// The fiscal number is set even when it is empty, unlike most fields below.
			JAXBElement<String> jaxbElementNrFiscal = objectFactory.createPersonFiscalNumber(ficha.getNrContrib());
			cgdRequest.getPerson().setFiscalNumber(jaxbElementNrFiscal);
			
			// A marital status code with no entry in the mapping table leaves the field unset.
			String mappedEstadoCivil = CGDIESWebService.getMappedMaritalStatuses().get(ficha.getCodeEstadoCivilNumber());
			
			if (StringUtils.isNotEmpty(mappedEstadoCivil))
			{
				JAXBElement<String> jaxbElementMaritalStatus = objectFactory.createPersonMaritalStatusCode(mappedEstadoCivil);
				cgdRequest.getPerson().setMaritalStatusCode(jaxbElementMaritalStatus);
			}
			
			if (StringUtils.isNotEmpty(ficha.getNmMae()))
			{
				JAXBElement<String> jaxbElementMother = objectFactory.createPersonMother(ficha.getNmMae());
				cgdRequest.getPerson().setMother(jaxbElementMother);
			}
			
			if (StringUtils.isNotEmpty(ficha.getNmPai()))
			{
				JAXBElement<String> jaxbElementFather = objectFactory.createPersonFather(ficha.getNmPai());
				cgdRequest.getPerson().setFather(jaxbElementFather);
			}
			
			if (StringUtils.isNotEmpty(ficha.getPaisISOCode()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthCountryCode(ficha.getPaisISOCode());
				cgdRequest.getPerson().setPlaceOfBirthCountryCode(jaxElement);
			}

			//ver como é que estes e concelho e freguesia são mapeados
			if (StringUtils.isNotEmpty(ficha.getNaturalidadeDistrito()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthDistrict(ficha.getNaturalidadeDistrito());
				cgdRequest.getPerson().setPlaceOfBirthDistrict(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getNatConcelho()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthCounty(ficha.getNatConcelho());
				cgdRequest.getPerson().setPlaceOfBirthCounty(jaxElement);

			}
			
			if (StringUtils.isNotEmpty(ficha.getNatFreguesia()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthParish(ficha.getNatFreguesia());
				cgdRequest.getPerson().setPlaceOfBirthParish(jaxElement);
			}
			
			
			// The single nationality code is wrapped in an ArrayOfstring, because the request
			// takes a list.
			if (StringUtils.isNotEmpty(ficha.getNacionalidadeISOCode()))
			{
				ArrayOfstring arrayOfString = new ArrayOfstring();
				arrayOfString.getString().add(ficha.getNacionalidadeISOCode());
				cgdRequest.getPerson().setNationalities(arrayOfString);
			}
			
			if (StringUtils.isNotEmpty(ficha.getMorada()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonAddress(ficha.getMorada());
				cgdRequest.getPerson().setAddress(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getLocalidade()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPlace(ficha.getLocalidade());
				cgdRequest.getPerson().setPlace(jaxElement);
			}
			
			// The postal code is sent only when both parts are present, joined by a hyphen: "1000"
			// and "001" give "1000-001".
			if (StringUtils.isNotEmpty(ficha.getCpPosta()) && StringUtils.isNotEmpty(ficha.getSubCpPostal()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPostalCode(ficha.getCpPosta() + "-" + ficha.getSubCpPostal());
				cgdRequest.getPerson().setPostalCode(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getDistrito()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonDistrict(ficha.getDistrito());
				cgdRequest.getPerson().setDistrict(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getConcelho()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonCounty(ficha.getConcelho());
				cgdRequest.getPerson().setCounty(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getFreguesia()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonParish(ficha.getFreguesia());
				cgdRequest.getPerson().setParish(jaxElement);
			}
			
			//Como não tenho país de residência no formulário vai ser sempre PT
			
			JAXBElement<String> jaxElementCountryResidence = objectFactory.createPersonCountryOfResidenceCode("PT");
			cgdRequest.getPerson().setCountryOfResidenceCode(jaxElementCountryResidence);
			
			if (StringUtils.isNotEmpty(ficha.getTelefone()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonPhone(ficha.getTelefone());
				cgdRequest.getPerson().setPhone(jaxElement);
			}
			
			if (StringUtils.isNotEmpty(ficha.getTelemovel()))
			{
				JAXBElement<String> jaxElement = objectFactory.createPersonMobilePhone(ficha.getTelemovel());
				cgdRequest.getPerson().setMobilePhone(jaxElement);
			}
			
			//dados do documento de identificação
			cgdRequest.getPerson().getIdentificationCard().getValue().setNumber(ficha.getNrBI());
			
			// Uses the same yyyy/MM/dd format as the birth date.
			if (StringUtils.isNotEmpty(ficha.getDtValBI())){
				GregorianCalendar date = new GregorianCalendar();
				date.setTime(DateConverter.stringToDate(ficha.getDtValBI(),"yyyy/MM/dd"));
				XMLGregorianCalendar dtNrBI = DatatypeFactory.newInstance().newXMLGregorianCalendar(date);
				JAXBElement<XMLGregorianCalendar> jaxElement = objectFactory.createIdentificationCardExpirationDate(dtNrBI);
				cgdRequest.getPerson().getIdentificationCard().getValue().setExpirationDate(jaxElement);
			}
			// The identification type goes through its own mapping table; an unmapped cdTipoId
			// leaves the type code unset.
			String mappedIdentification = CGDIESWebService.getMappedIdentificationTypes().get(ficha.getCdTipoId());
			if (StringUtils.isNotEmpty(mappedIdentification))
			{
				JAXBElement<String> jaxbElement = objectFactory.createIdentificationCardTypeCode(mappedIdentification);
				cgdRequest.getPerson().getIdentificationCard().getValue().setTypeCode(jaxbElement);
			}
			// isNotBlank also skips an issuer made only of whitespace, which the isNotEmpty checks
			// elsewhere would accept.
			if (StringUtils.isNotBlank(ficha.getEntEmi()))
			{
				JAXBElement<String> jaxElement = objectFactory.createIdentificationCardIssuer(ficha.getEntEmi());
				cgdRequest.getPerson().getIdentificationCard().getValue().setIssuer(jaxElement);
			}
			
			//dados Worker
			if (StringUtils.isNotEmpty(ficha.getCdEstudadanteTrabalhador()))
			{
				// Only the exact code "S" marks the student as a worker; any other non-empty code
				// gives false.
				cgdRequest.getWorker().setIsWorker("S".equals(ficha.getCdEstudadanteTrabalhador()));
			}
			else
			{
				cgdRequest.getWorker().setIsWorker(false);
			}
			
			
			if (StringUtils.isNotEmpty(ficha.getCdTrabalhoConta()))
			{
				// Code "P" maps to "2" and every other non-empty code to "1"; with no code, the
				// worker type is left unset.
				String trabalhoPorConta = "1";
				if ("P".equals(ficha.getCdTrabalhoConta())){
					trabalhoPorConta = "2";
				}
				JAXBElement<String> jaxElement = objectFactory.createWorkerWorkerTypeCode(trabalhoPorConta);
				cgdRequest.getWorker().setWorkerTypeCode(jaxElement);
			}
			if (StringUtils.isNotEmpty(ficha.getPaisFiscalISOCode()))
			{
				JAXBElement<String> jaxElement = objectFactory.createWorkerFiscalCountryCode(ficha.getPaisFiscalISOCode());
				cgdRequest.getWorker().setFiscalCountryCode(jaxElement);
			}
			
			// The school is found by partnerCode, using the same institution value chosen for the
			// IES field above: the mapped one if present, otherwise the configured IES.
			GenericBeanAttributes generic = null;
			if (StringUtils.isNotEmpty(mappedInstituicao))
			{
				
				generic = CGDIESWebService.getSchools().query().addFilter(new Filter("partnerCode", FilterType.EQUALS, mappedInstituicao)).singleValue();
				cgdRequest.getStudent().setSchoolCode(generic.getAttributeAsString("id"));
			}
			else
			{
				generic = CGDIESWebService.getSchools().query().addFilter(new Filter("partnerCode", FilterType.EQUALS, CGDISConfigurations.getInstance().getIes())).singleValue();
			}
			
			//dados Student
			cgdRequest.getStudent().setSchoolCode(generic.getAttributeAsString("id"));	
			cgdRequest.getStudent().setCourse(ficha.getCurso());
			cgdRequest.getStudent().setStudentNumber(sessionMatricula.getCdAluno());
			// The academic year sent is the session's anoSemestre, the same value used to build
			// the record.
			cgdRequest.getStudent().setAcademicYear(sessionMatricula.getAnoSemestre());
		
			// Only a mapped degree code is sent; an unmapped code leaves the field unset.
			String mappedAcademicDegree = CGDIESWebService.getMappedAccademicDegrees().get(ficha.getCodeGrauEnsino());
			if (StringUtils.isNotEmpty(mappedAcademicDegree))
			{
				JAXBElement<String> jaxbElement = objectFactory.createStudentAcademicDegreeCode(mappedAcademicDegree);
				cgdRequest.getStudent().setAcademicDegreeCode(jaxbElement);
			}
	
			// The history record read at the start is attached last, just before the send.
			cgdRequest.setHistalu(histalun);
			CGDIESWebService.sendDataToCGD(cgdRequest);
		}
	}
	
	/**
	 * Called only from the constructor; the reference is stored as given.
	 */
	private void setSessionMatricula(SessionMatricula sessionMatricula) {
		this.sessionMatricula = sessionMatricula;
	}

	private void setSiaConfigurations(SessionConfigurations siaConfigurations) {
		this.siaConfigurations = siaConfigurations;
	}
}
