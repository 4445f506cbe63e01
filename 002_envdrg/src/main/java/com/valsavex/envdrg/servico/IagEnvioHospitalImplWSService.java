/*
 * Builds JAX-WS client proxies for the hospital data endpoint. A static initializer parses the
 * fixed WSDL address once and keeps either the URL or the parse failure. The constructors without
 * a URL read that stored outcome through __getWsdlLocation before handing it to Service. The other
 * constructors take a WSDL location from the caller, and the forms with a QName also take a
 * service name, so they skip the stored address. A caller constructs the service first, then asks
 * getIagEnvioHospitalImplWSPort for an IagEnvioHospitalWS proxy bound to the port named here.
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

@WebServiceClient(name = "IagEnvioHospitalImplWSService", targetNamespace = "http://impl.service.iagwebservice.sigquali.com.br/", wsdlLocation = "https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosHospital?wsdl")
public class IagEnvioHospitalImplWSService
    extends Service
{

    private final static URL IAGENVIOHOSPITALIMPLWSSERVICE_WSDL_LOCATION;
    /**
     * Holds the MalformedURLException wrapped at class load, or null when parsing succeeded; after
     * the static block exactly one of this field and the URL field is non-null.
     */
    private final static WebServiceException IAGENVIOHOSPITALIMPLWSSERVICE_EXCEPTION;
    private final static QName IAGENVIOHOSPITALIMPLWSSERVICE_QNAME = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioHospitalImplWSService");

    static {
        URL url = null;
        WebServiceException e = null;
        // The parse error is caught and stored rather than thrown, so a bad address does not break
        // class loading; it surfaces only when a constructor that needs the default location runs.
        try {
            url = new URL("https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosHospital?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IAGENVIOHOSPITALIMPLWSSERVICE_WSDL_LOCATION = url;
        IAGENVIOHOSPITALIMPLWSSERVICE_EXCEPTION = e;
    }

    /**
     * Uses the stored WSDL address and the default service name, and throws the stored
     * WebServiceException if that address failed to parse.
     */
    public IagEnvioHospitalImplWSService() {
        super(__getWsdlLocation(), IAGENVIOHOSPITALIMPLWSSERVICE_QNAME);
    }

    public IagEnvioHospitalImplWSService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IAGENVIOHOSPITALIMPLWSSERVICE_QNAME, features);
    }

    /**
     * An explicit location bypasses __getWsdlLocation, so this constructor and the ones below
     * still work when the built-in address is unusable.
     */
    public IagEnvioHospitalImplWSService(URL wsdlLocation) {
        super(wsdlLocation, IAGENVIOHOSPITALIMPLWSSERVICE_QNAME);
    }

    public IagEnvioHospitalImplWSService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IAGENVIOHOSPITALIMPLWSSERVICE_QNAME, features);
    }

    public IagEnvioHospitalImplWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IagEnvioHospitalImplWSService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IagEnvioHospitalWS
     */
    @WebEndpoint(name = "IagEnvioHospitalImplWSPort")
    public IagEnvioHospitalWS getIagEnvioHospitalImplWSPort() {
        // Builds the port QName afresh on each call and asks Service for a proxy typed to
        // IagEnvioHospitalWS under that port name.
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioHospitalImplWSPort"), IagEnvioHospitalWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IagEnvioHospitalWS
     */
    @WebEndpoint(name = "IagEnvioHospitalImplWSPort")
    public IagEnvioHospitalWS getIagEnvioHospitalImplWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioHospitalImplWSPort"), IagEnvioHospitalWS.class, features);
    }

    /**
     * Rethrows the same exception instance on every call, so each later construction reports the
     * one failure recorded at class load.
     */
    private static URL __getWsdlLocation() {
        if (IAGENVIOHOSPITALIMPLWSSERVICE_EXCEPTION!= null) {
            throw IAGENVIOHOSPITALIMPLWSSERVICE_EXCEPTION;
        }
        return IAGENVIOHOSPITALIMPLWSSERVICE_WSDL_LOCATION;
    }

}
