/*
 * Builds JAX-WS client proxies for the physician data endpoint, following the same pattern as the
 * hospital service class. The static initializer parses the built-in WSDL address once and records
 * either the URL or the wrapped parse error. The default constructors fetch that result through
 * __getWsdlLocation, while the others take their location and optionally a service name from the
 * caller. Once the service exists, getIagEnvioMedicoImplWSPort yields an IagEnvioMedicoWS proxy
 * for the named port.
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

@WebServiceClient(name = "IagEnvioMedicoImplWSService", targetNamespace = "http://impl.service.iagwebservice.sigquali.com.br/", wsdlLocation = "https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosMedico?wsdl")
public class IagEnvioMedicoImplWSService
    extends Service
{

    private final static URL IAGENVIOMEDICOIMPLWSSERVICE_WSDL_LOCATION;
    /**
     * Non-null only when the built-in address failed to parse; it then stands in for the URL
     * field, which stays null.
     */
    private final static WebServiceException IAGENVIOMEDICOIMPLWSSERVICE_EXCEPTION;
    private final static QName IAGENVIOMEDICOIMPLWSSERVICE_QNAME = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioMedicoImplWSService");

    static {
        URL url = null;
        WebServiceException e = null;
        // A malformed address is kept as a WebServiceException instead of failing the class
        // initializer, which would make the whole class unusable.
        try {
            url = new URL("https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosMedico?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IAGENVIOMEDICOIMPLWSSERVICE_WSDL_LOCATION = url;
        IAGENVIOMEDICOIMPLWSSERVICE_EXCEPTION = e;
    }

    /**
     * Depends on the static parse having succeeded; otherwise __getWsdlLocation throws before
     * Service is constructed.
     */
    public IagEnvioMedicoImplWSService() {
        super(__getWsdlLocation(), IAGENVIOMEDICOIMPLWSSERVICE_QNAME);
    }

    public IagEnvioMedicoImplWSService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IAGENVIOMEDICOIMPLWSSERVICE_QNAME, features);
    }

    /**
     * Constructors given a URL never touch the stored exception, so a caller-supplied WSDL copy
     * still works when the default address failed.
     */
    public IagEnvioMedicoImplWSService(URL wsdlLocation) {
        super(wsdlLocation, IAGENVIOMEDICOIMPLWSSERVICE_QNAME);
    }

    public IagEnvioMedicoImplWSService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IAGENVIOMEDICOIMPLWSSERVICE_QNAME, features);
    }

    public IagEnvioMedicoImplWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IagEnvioMedicoImplWSService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IagEnvioMedicoWS
     */
    @WebEndpoint(name = "IagEnvioMedicoImplWSPort")
    public IagEnvioMedicoWS getIagEnvioMedicoImplWSPort() {
        // The port QName here must match the port in the loaded WSDL; the proxy is created against
        // IagEnvioMedicoWS.
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioMedicoImplWSPort"), IagEnvioMedicoWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IagEnvioMedicoWS
     */
    @WebEndpoint(name = "IagEnvioMedicoImplWSPort")
    public IagEnvioMedicoWS getIagEnvioMedicoImplWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioMedicoImplWSPort"), IagEnvioMedicoWS.class, features);
    }

    /**
     * Throws the stored exception when present and otherwise returns the parsed URL, so callers
     * never receive a null location from this path.
     */
    private static URL __getWsdlLocation() {
        if (IAGENVIOMEDICOIMPLWSSERVICE_EXCEPTION!= null) {
            throw IAGENVIOMEDICOIMPLWSSERVICE_EXCEPTION;
        }
        return IAGENVIOMEDICOIMPLWSSERVICE_WSDL_LOCATION;
    }

}
