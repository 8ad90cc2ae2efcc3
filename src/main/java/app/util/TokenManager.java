package app.util;

import app.net.FileUploader;

/**
 * Stands in for the missing image uploader AddDemandActivity calls; it is FileUploader under
 * another name.
 */
public class TokenManager extends FileUploader {
}
