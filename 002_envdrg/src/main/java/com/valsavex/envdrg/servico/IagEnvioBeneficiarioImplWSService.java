/*
 * JAX-WS Service subclass for the beneficiary endpoint that creates proxies typed as
 * IagEnvioBeneficiarioWS. A static block parses the fixed WSDL URL once and keeps either the URL
 * or the parse error. Constructors that take no URL get it through __getWsdlLocation, which
 * rethrows that error, while the other constructors use the caller's URL as given. Both port
 * getters request the same fixed port QName. App builds its beneficiary proxy with Service.create
 * and getPort instead of this class.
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

@WebServiceClient(name = "IagEnvioBeneficiarioImplWSService", targetNamespace = "http://impl.service.iagwebservice.sigquali.com.br/", wsdlLocation = "https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosBeneficiario?wsdl")
public class IagEnvioBeneficiarioImplWSService
    extends Service
{

    private final static URL IAGENVIOBENEFICIARIOIMPLWSSERVICE_WSDL_LOCATION;
    private final static WebServiceException IAGENVIOBENEFICIARIOIMPLWSSERVICE_EXCEPTION;
    private final static QName IAGENVIOBENEFICIARIOIMPLWSSERVICE_QNAME = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioBeneficiarioImplWSService");

    static {
        URL url = null;
        WebServiceException e = null;
        // The catch keeps the error instead of throwing it, so loading the class never fails and
        // the error only appears when a no-URL constructor runs.
        try {
            url = new URL("https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosBeneficiario?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IAGENVIOBENEFICIARIOIMPLWSSERVICE_WSDL_LOCATION = url;
        IAGENVIOBENEFICIARIOIMPLWSSERVICE_EXCEPTION = e;
    }

    /**
     * Uses the fixed WSDL URL and service QName, and throws the stored WebServiceException if that
     * URL did not parse.
     */
    public IagEnvioBeneficiarioImplWSService() {
        super(__getWsdlLocation(), IAGENVIOBENEFICIARIOIMPLWSSERVICE_QNAME);
    }

    public IagEnvioBeneficiarioImplWSService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IAGENVIOBENEFICIARIOIMPLWSSERVICE_QNAME, features);
    }

    public IagEnvioBeneficiarioImplWSService(URL wsdlLocation) {
        super(wsdlLocation, IAGENVIOBENEFICIARIOIMPLWSSERVICE_QNAME);
    }

    public IagEnvioBeneficiarioImplWSService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IAGENVIOBENEFICIARIOIMPLWSSERVICE_QNAME, features);
    }

    /**
     * The given serviceName replaces the fixed QName, so this constructor can bind another service
     * in the same WSDL.
     */
    public IagEnvioBeneficiarioImplWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IagEnvioBeneficiarioImplWSService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IagEnvioBeneficiarioWS
     */
    @WebEndpoint(name = "IagEnvioBeneficiarioImplWSPort")
    public IagEnvioBeneficiarioWS getIagEnvioBeneficiarioImplWSPort() {
        // The port QName must match a port in the WSDL that was loaded, or getPort cannot find the
        // endpoint.
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioBeneficiarioImplWSPort"), IagEnvioBeneficiarioWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IagEnvioBeneficiarioWS
     */
    @WebEndpoint(name = "IagEnvioBeneficiarioImplWSPort")
    public IagEnvioBeneficiarioWS getIagEnvioBeneficiarioImplWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioBeneficiarioImplWSPort"), IagEnvioBeneficiarioWS.class, features);
    }

    /**
     * Throws the same stored exception on every call after a failed parse; otherwise returns the
     * URL parsed at class load.
     */
    private static URL __getWsdlLocation() {
        if (IAGENVIOBENEFICIARIOIMPLWSSERVICE_EXCEPTION!= null) {
            throw IAGENVIOBENEFICIARIOIMPLWSSERVICE_EXCEPTION;
        }
        return IAGENVIOBENEFICIARIOIMPLWSSERVICE_WSDL_LOCATION;
    }

}
