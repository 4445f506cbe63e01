/*
 * Builds JAX-WS client proxies for the patient data endpoint. The static initializer turns the
 * fixed WSDL address into a URL once and keeps any MalformedURLException wrapped for later. The
 * default constructors fetch the outcome through __getWsdlLocation, so a bad address fails at
 * construction rather than at class load. Other constructors use the caller's location and
 * optional service name. The resulting service hands out IagEnvioPacienteWS proxies through
 * getIagEnvioPacienteImplWSPort.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

@WebServiceClient(name = "IagEnvioPacienteImplWSService", targetNamespace = "http://impl.service.iagwebservice.sigquali.com.br/", wsdlLocation = "https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosPaciente?wsdl")
public class IagEnvioPacienteImplWSService
    extends Service
{

    private final static URL IAGENVIOPACIENTEIMPLWSSERVICE_WSDL_LOCATION;
    /**
     * Null when the address parsed; otherwise it holds the wrapped error and the URL field is
     * null.
     */
    private final static WebServiceException IAGENVIOPACIENTEIMPLWSSERVICE_EXCEPTION;
    private final static QName IAGENVIOPACIENTEIMPLWSSERVICE_QNAME = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioPacienteImplWSService");

    static {
        URL url = null;
        WebServiceException e = null;
        // Catching here keeps class initialization from failing, which would otherwise turn every
        // later use of the class into an initialization error.
        try {
            url = new URL("https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosPaciente?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IAGENVIOPACIENTEIMPLWSSERVICE_WSDL_LOCATION = url;
        IAGENVIOPACIENTEIMPLWSSERVICE_EXCEPTION = e;
    }

    /**
     * Relies on the stored default address; fails with the stored exception if that address was
     * malformed.
     */
    public IagEnvioPacienteImplWSService() {
        super(__getWsdlLocation(), IAGENVIOPACIENTEIMPLWSSERVICE_QNAME);
    }

    public IagEnvioPacienteImplWSService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IAGENVIOPACIENTEIMPLWSSERVICE_QNAME, features);
    }

    /**
     * Uses the caller's WSDL location with the built-in service name and does not consult the
     * stored parse result.
     */
    public IagEnvioPacienteImplWSService(URL wsdlLocation) {
        super(wsdlLocation, IAGENVIOPACIENTEIMPLWSSERVICE_QNAME);
    }

    public IagEnvioPacienteImplWSService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IAGENVIOPACIENTEIMPLWSSERVICE_QNAME, features);
    }

    public IagEnvioPacienteImplWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IagEnvioPacienteImplWSService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IagEnvioPacienteWS
     */
    @WebEndpoint(name = "IagEnvioPacienteImplWSPort")
    public IagEnvioPacienteWS getIagEnvioPacienteImplWSPort() {
        // Requests a proxy for the named port typed as IagEnvioPacienteWS; its operation on the
        // wire is enviaDadosInternacao.
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioPacienteImplWSPort"), IagEnvioPacienteWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IagEnvioPacienteWS
     */
    @WebEndpoint(name = "IagEnvioPacienteImplWSPort")
    public IagEnvioPacienteWS getIagEnvioPacienteImplWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioPacienteImplWSPort"), IagEnvioPacienteWS.class, features);
    }

    /**
     * Returns the class-load URL, or throws the saved exception, which is the same instance on
     * every call.
     */
    private static URL __getWsdlLocation() {
        if (IAGENVIOPACIENTEIMPLWSSERVICE_EXCEPTION!= null) {
            throw IAGENVIOPACIENTEIMPLWSSERVICE_EXCEPTION;
        }
        return IAGENVIOPACIENTEIMPLWSSERVICE_WSDL_LOCATION;
    }

}
