function result = ElriVia(x1, x2, x3, x4, x5, x6, x7, x8, x9, x10)
% ELRIVIA The component's MATLAB function in its plainest form: the sum of
% all elements of the inputs given, 0 for none. A char input, as the command
% line passes it, is read with str2double.
result = 0;
for k = 1:nargin
    x = eval(sprintf('x%d', k));
    if ischar(x)
        x = str2double(x);
    end
    result = result + sum(x(:));
end
end
